/*
 * MMKV-backed counterpart of the SharedPreferences delegate: each access builds the key from the
 * owner's class name plus the name or property name, and reads use the default-taking overload
 * only when a default exists.
 */
package com.elletor.common.utils.serialize

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SerialDelegate<V>(
    private val default_: V?,
    private val clazz: Class<V>,
    private val name: String?,
    private val kv: MMKV
) : ReadWriteProperty<Any, V?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): V? {
        val key = "${thisRef.javaClass.name}.${name ?: property.name}"
        return if (default_ == null) {
            kv.deserialize(key, clazz)
        } else {
            kv.deserialize(key, clazz, default_)
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V?) {
        kv.serialize("${thisRef.javaClass.name}.${name ?: property.name}" to value)
    }
}
