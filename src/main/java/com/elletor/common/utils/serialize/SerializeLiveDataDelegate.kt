package com.elletor.common.utils.serialize

import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

/**
 * A MutableLiveData kept in MMKV: it starts with the stored value (or the default) and every value
 * set or posted is written back. Same key scheme as SerialDelegate.
 */
class SerializeLiveDataDelegate<V>(
    private val default_: V?,
    private val clazz: Class<V>,
    private val name: String?,
    private val kv: MMKV
) : ReadOnlyProperty<Any, MutableLiveData<V>> {

    companion object {
        /** The class is taken from the property's type, so a null default needs no class. */
        @Suppress("UNCHECKED_CAST")
        inline operator fun <reified V> invoke(default: V?, name: String? = null, kv: MMKV = MMKV.defaultMMKV()) =
            SerializeLiveDataDelegate(default, (typeOf<V>().classifier as KClass<*>).let { it.javaPrimitiveType ?: it.java } as Class<V>, name, kv)
    }

    private var liveData: MutableLiveData<V>? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): MutableLiveData<V> = synchronized(this) {
        // synchronized ensures that concurrent first reads still build exactly one LiveData.
        liveData ?: run {
            // Renaming the owner class or the property changes this key, and the stored value is
            // no longer found.
            val key = "${thisRef.javaClass.name}.${name ?: property.name}"
            val stored = if (default_ == null) kv.deserialize(key, clazz) else kv.deserialize(key, clazz, default_)
            object : MutableLiveData<V>(stored as V) {
                override fun setValue(value: V) {
                    super.setValue(value)
                    kv.serialize(key to value)
                }
            }.also { liveData = it }
        }
    }
}
