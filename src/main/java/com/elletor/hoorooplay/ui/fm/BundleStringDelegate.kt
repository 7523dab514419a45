/*
 * Reads a String from a fragment's arguments, keyed by the given name or else the property name,
 * with a default value as fallback.
 */
package com.elletor.hoorooplay.ui.fm

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class BundleStringDelegate(val name: String?, val defValue: Any?) : (Fragment?, KProperty<*>) -> Any {
    override fun invoke(thisRef: Fragment?, property: KProperty<*>): Any {
        val key = name ?: property.name
        val value = thisRef?.arguments?.run {
            // String does not implement Parcelable, so the lookup goes through getSerializable.
            if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
                getParcelable<Parcelable>(key)
            }else{
                getSerializable(key)
            }
        } as? String

        // A missing or non-String entry falls back to defValue, and a null defValue ends in an
        // exception.
        return value ?: defValue ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
    }
}
