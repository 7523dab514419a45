package com.elletor.common.utils

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

object ViewBindingUtil {
    /**
     * Inflates the binding class through its generated static inflate(LayoutInflater); null when
     * there is no context or the class has no such method.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> create(clazz: Class<T>, context: Context?): T? {
        context ?: return null
        return try {
            // Only the one-argument inflate is used; with no parent, the root's layout params from
            // the XML are dropped.
            clazz.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, LayoutInflater.from(context)) as T
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
