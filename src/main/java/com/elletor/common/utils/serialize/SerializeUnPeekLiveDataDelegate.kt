/*
 * Backs a property with an UnPeekLiveData kept in MMKV. It is created once, on first read, seeded
 * from the stored value or the default, and it writes each value set back under the same key.
 */
package com.elletor.common.utils.serialize

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The UnPeekLiveData twin of SerializeLiveDataDelegate: starts with the stored value, writes back
 * every value set, and replays nothing to new observers.
 */
class SerializeUnPeekLiveDataDelegate<V>(
    private val default_: V?,
    private val clazz: Class<V>,
    private val name: String?,
    private val kv: MMKV
) : ReadOnlyProperty<Any, UnPeekLiveData<V>> {

    /**
     * Cached so later reads return the same instance and its observers.
     */
    private var liveData: UnPeekLiveData<V>? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): UnPeekLiveData<V> = synchronized(this) {
        liveData ?: run {
            // A property flag in com.x.Foo gives the key "com.x.Foo.flag".
            val key = "${thisRef.javaClass.name}.${name ?: property.name}"
            val stored = if (default_ == null) kv.deserialize(key, clazz) else kv.deserialize(key, clazz, default_)
            object : UnPeekLiveData<V>(stored as V) {
                override fun setValue(value: V) {
                    // super runs first, so observers are told before the value is stored.
                    super.setValue(value)
                    kv.serialize(key to value)
                }
            }.also { liveData = it }
        }
    }
}
