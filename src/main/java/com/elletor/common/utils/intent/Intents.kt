package com.elletor.common.utils.intent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Reads the intent extra named [name] (or the property name); an absent extra gives [defValue].
 * Assigning writes the extra back into the activity's intent.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Activity.bundle(defValue: T? = null, name: String? = null): ReadWriteProperty<Activity, T> =
    object : ReadWriteProperty<Activity, T> {
        // An extra stored as null also falls back to defValue. The cast is unchecked, so an extra
        // of the wrong type fails only where the value is used.
        override fun getValue(thisRef: Activity, property: KProperty<*>): T =
            (thisRef.intent?.extras?.get(name ?: property.name) ?: defValue) as T

        override fun setValue(thisRef: Activity, property: KProperty<*>, value: T) {
            // putExtras merges into the existing extras, so the other extras stay.
            thisRef.intent.putExtras(bundleOf((name ?: property.name) to value))
        }
    }

/**
 * Same as the activity form, on the fragment's arguments.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.bundle(defValue: T? = null, name: String? = null): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            (thisRef.arguments?.get(name ?: property.name) ?: defValue) as T

        // The arguments bundle is created on the first write when the fragment has none.
        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            (thisRef.arguments ?: Bundle().also { thisRef.arguments = it })
                .putAll(bundleOf((name ?: property.name) to value))
        }
    }

/**
 * Puts every pair into the intent's extras, typed by its value (Parcelable, Serializable, lists...).
 */
fun Intent.withArguments(vararg params: Pair<String, Any?>): Intent = putExtras(bundleOf(*params))

/**
 * Needed when starting an activity from a context that is not an activity, such as the
 * application.
 */
fun Intent.newTask(): Intent = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

/**
 * Starts [T] with the pairs as extras; a context that is not an activity starts it in a new task.
 */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java).withArguments(*params)
    // Outside an activity there is no task to join, and starting an activity requires
    // FLAG_ACTIVITY_NEW_TASK.
    if (this !is Activity) intent.newTask()
    startActivity(intent)
}

/**
 * Alias of startActivity<T>.
 */
inline fun <reified T : Activity> Context.open(vararg params: Pair<String, Any?>) = startActivity<T>(*params)
