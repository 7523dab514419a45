/*
 * Property delegate that keeps an in-memory copy of an MMKV value, guarded by the delegate's own
 * lock. The first read builds the owner-class key and loads from MMKV, and later reads return the
 * copy. Writes update the copy first and then queue the store on a background thread.
 */
package com.elletor.common.utils.serialize

import com.tencent.mmkv.MMKV
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Caches the value in memory after the first read; writes go to MMKV on a single background thread.
 */
@Suppress("UNCHECKED_CAST")
class SerialLazyDelegate<V>(
    private val default_: V?,
    private val clazz: Class<V> = (default_ as Any).let { it::class.javaPrimitiveType ?: it.javaClass } as Class<V>,
    private val name: String? = null,
    private val kv: MMKV = MMKV.defaultMMKV()
) : ReadWriteProperty<Any, V> {
    companion object {
        /**
         * One thread is shared by every instance, so queued stores run in the order they were
         * submitted.
         */
        private val taskExecutor: ExecutorService =
            Executors.newSingleThreadExecutor {
                Thread(it).apply { name = "SerialLazyDelegate" }
            }
    }

    @Volatile
    private var value: V? = null
    override fun getValue(thisRef: Any, property: KProperty<*>): V {
        synchronized(this) {
            // A stored null, or a missing key with no default, leaves value null, so every such
            // read hits MMKV again.
            if (value == null) {
                val key = "${thisRef.javaClass.name}.${name ?: property.name}"
                value =
                    if (default_ == null) {
                        kv.deserialize(key, clazz)
                    } else {
                        kv.deserialize(key, clazz, default_)
                    }
            }
            return value as V
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        // The copy is set before the store is queued, so reads see the new value even before MMKV
        // has it.
        this@SerialLazyDelegate.value = value
        taskExecutor.execute {
            val key = "${thisRef.javaClass.name}.${name ?: property.name}"
            kv.serialize(key to value)
        }
    }
}
