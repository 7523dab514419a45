/*
 * Property delegate that keeps a value in the SharedPreferences file named spName, opened lazily
 * from BaseApp on first access. Reads pick the default-taking deserialize only when a default was
 * given, and writes go through serialize, where assigning null removes the key.
 */
package com.elletor.common.utils.serialize

import android.content.Context
import com.elletor.common.base.BaseApp
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SPDelegate<V:Any>(private val default_:V?,private val clazz:Class<V>,private val name:String?,private val spName:String):ReadWriteProperty<Any,V?> {

    private val sp by lazy {
        BaseApp.getInstance().getSharedPreferences(spName,Context.MODE_PRIVATE)
    }
    override fun getValue(thisRef: Any, property: KProperty<*>): V? {
        // A property token in class com.x.User with no name override is stored under
        // com.x.User.token.
        val key = "${thisRef.javaClass.name}.${name ?: property.name}"
        return if (default_ == null){
            sp.deserialize(key,clazz)
        } else {
            sp.deserialize(key,clazz,default_)
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V?) {
        sp.serialize("${thisRef.javaClass.name}.${name ?: property.name}" to value)
    }
}
