/*
 * Top-level helpers that store key/value pairs in named SharedPreferences files and read them back
 * by Class. Scalar types use the matching typed getters and setters, and every other type travels
 * as a JSON string through the shared Gson from GsonFactory. The reified builders choose the Class
 * so that the primitive comparisons in deserialize match, and the remaining wrappers only open the
 * preferences file before delegating.
 */
@file:JvmName("SPDelegateKt")

package com.elletor.common.utils.serialize

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.hjq.gson.factory.GsonFactory
import com.elletor.common.base.BaseApp
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty

inline fun <reified V:Any> sp(default:V? = null,name: String? = null,spName:String = "default_sp"): ReadWriteProperty<Any, V?> {
    // For V = Int the delegate receives int.class, which the primitive branches of deserialize
    // compare against; for String javaPrimitiveType is null, so String.class is used.
    return SPDelegate(default,V::class.javaPrimitiveType ?: V::class.java,name,spName)
}

inline fun <reified V:Any> spLiveData(default:V? = null,name: String? = null,spName:String = "default_sp"): ReadOnlyProperty<Any,MutableLiveData<V>> {
    return SPLiveDataDelegate(default,V::class.javaPrimitiveType ?: V::class.java,name,spName)
}

/**
 * Because spName comes before the vararg, pairs passed by position must follow an explicit spName.
 */
fun serialize(spName:String = "default_sp",vararg params:Pair<String,Any?>) {
    val sp = BaseApp.getInstance().getSharedPreferences(spName,Context.MODE_PRIVATE)
    sp.serialize(*params)
}

/**
 * All pairs go into one editor and are committed together by apply, which updates memory at once
 * and writes to disk asynchronously.
 */
fun SharedPreferences.serialize(vararg params:Pair<String,Any?>) {
    with(edit()) {
        for ((key,value) in params){
            when(value) {
                // A null value deletes the key; types not listed, such as Double, fall through to
                // the Gson JSON branch.
                null -> remove(key)
                is String -> putString(key,value)
                is Int -> putInt(key,value)
                is Long -> putLong(key,value)
                is Float -> putFloat(key,value)
                is Boolean -> putBoolean(key,value)
                else -> putString(key,GsonFactory.getSingletonGson().toJson(value))
            }
        }
        apply()
    }
}

inline fun <reified T:Any> deserializeSp(name:String,spName:String = "default_sp"):T? {
    val sp = BaseApp.getInstance().getSharedPreferences(spName,Context.MODE_PRIVATE)
    return sp.deserialize(name,T::class.java)
}

inline fun <reified T:Any> deserializeSp(name:String,defValue:T,spName:String = "default_sp"):T {
    val sp = BaseApp.getInstance().getSharedPreferences(spName,Context.MODE_PRIVATE)
    return sp.deserialize(name,T::class.java,defValue)
}

inline fun <reified T:Any> SharedPreferences.deserializeSp(name:String):T? {
    return deserialize(name,T::class.java)
}

inline fun <reified T:Any> SharedPreferences.deserializeSp(name:String,defValue:T):T {
    return deserialize(name,T::class.java,defValue)
}



/**
 * Missing primitive keys yield 0, 0L, 0f or false rather than null; only String and JSON types
 * return null when absent. A boxed Integer class does not equal int.class and so is read as JSON.
 */
fun <T> SharedPreferences.deserialize(name:String,clazz:Class<T>):T? {
    return (if (clazz == String::class.java) {
        getString(name,null) ?: return null
    } else if(clazz == Int::class.javaPrimitiveType) {
        getInt(name,0)
    } else if( clazz == Long::class.javaPrimitiveType) {
        getLong(name,0L)
    } else if(clazz == Float::class.javaPrimitiveType) {
        getFloat(name,0f)
    } else if( clazz == Boolean::class.javaPrimitiveType) {
        getBoolean(name,false)
    } else {
        val json = getString(name,null) ?: return null
        return try {
            GsonFactory.getSingletonGson().fromJson(json,clazz)
        } catch (e:Exception) {
            e.printStackTrace()
            null
        }
    }) as T?
}

fun <T> SharedPreferences.deserialize(name:String,clazz:Class<T>,defValue:T):T {

    return (if (clazz == String::class.java) {
        getString(name,if(defValue is String) defValue else null) ?: return defValue
    } else if(clazz == Int::class.javaPrimitiveType) {
        getInt(name,if(defValue is Int) defValue else 0)
    } else if( clazz == Long::class.javaPrimitiveType) {
        getLong(name,if (defValue is Long) defValue else 0L)
    } else if(clazz == Float::class.javaPrimitiveType) {
        getFloat(name,if (defValue is Float) defValue else 0f)
    } else if( clazz == Boolean::class.javaPrimitiveType) {
        getBoolean(name,if (defValue is Boolean) defValue else false)
    } else {
        val json = getString(name,null)
        if (json == null) defValue else {
            try {
                // A JSON parse that yields null also falls back to defValue.
                GsonFactory.getSingletonGson().fromJson(json,clazz) ?: defValue
            } catch (e:Exception) {
                e.printStackTrace()
                defValue
            }
        }
    }) as T
}
