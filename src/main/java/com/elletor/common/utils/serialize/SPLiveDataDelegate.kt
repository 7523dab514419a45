/*
 * Backs a property with a MutableLiveData kept in a named SharedPreferences file. The LiveData is
 * built once, on first read, and seeded from the stored value; each value set is written back.
 */
package com.elletor.common.utils.serialize

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.elletor.common.base.BaseApp
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The SharedPreferences twin of SerializeLiveDataDelegate, with SPDelegate's key scheme.
 */
class SPLiveDataDelegate<V : Any>(
    private val default_: V?,
    private val clazz: Class<V>,
    private val name: String?,
    private val spName: String
) : ReadOnlyProperty<Any, MutableLiveData<V>> {

    /**
     * Lazy, so the file is opened on first use, and BaseApp's instance must exist by then.
     */
    private val sp by lazy {
        BaseApp.getInstance().getSharedPreferences(spName, Context.MODE_PRIVATE)
    }
    private var liveData: MutableLiveData<V>? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): MutableLiveData<V> = synchronized(this) {
        liveData ?: run {
            // A property count in com.x.Foo gives the key "com.x.Foo.count".
            val key = "${thisRef.javaClass.name}.${name ?: property.name}"
            val stored = if (default_ == null) sp.deserialize(key, clazz) else sp.deserialize(key, clazz, default_)
            object : MutableLiveData<V>(stored as V) {
                // postValue ends in setValue on the main thread, so posted values are saved too.
                override fun setValue(value: V) {
                    super.setValue(value)
                    sp.serialize(key to value)
                }
            }.also { liveData = it }
        }
    }
}
