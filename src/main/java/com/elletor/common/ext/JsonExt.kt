/*
 * JSON conversion through the shared Gson from GsonFactory: serializing returns "" on failure and
 * parsing returns null on blank input or failure, printing the stack trace either way.
 */
package com.elletor.common.ext

import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

inline fun <reified T> getGenericType(): Type {
    // An anonymous subclass keeps the reified T in its generic superclass, from which the first
    // type argument is read.
    val type = object : MoshiTypeReference<T>() {}::class.java.genericSuperclass
    val actualTypeArguments = (type as ParameterizedType).actualTypeArguments
    return actualTypeArguments.first()!!
}

fun Any?.toFastJson(): String {
    return  try {
        GsonFactory.getSingletonGson().toJson(this)
    }catch (e:Throwable){
        e.printStackTrace()
        ""
    }
}

inline fun <reified T> String?.fromFastJsonString(): T? {
    return try {
        if (this.isNullOrBlank()) {
            null
        } else {
            // The anonymous TypeToken keeps full generic types such as List<Foo>, so element types
            // are not lost.
            GsonFactory.getSingletonGson().fromJson(this, object : TypeToken<T>() {}.type)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }
}

fun Any?.toGsonStr():String{
    return try {
        GsonFactory.getSingletonGson().toJson(this)
    } catch (e: Throwable) {
        e.printStackTrace()
        ""
    }
}

@JvmName("toFastJsonOf")
fun toFastJson(any: Any?): String = any.toFastJson()

@JvmName("toGsonStrOf")
fun toGsonStr(any: Any?): String = any.toGsonStr()
