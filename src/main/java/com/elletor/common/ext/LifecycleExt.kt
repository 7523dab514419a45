/*
 * Observes a nullable LiveData forever and detaches the observer once the owner's lifecycle emits
 * lifeEvent, which is ON_DESTROY by default. Exceptions thrown by the callback are swallowed, and
 * a null LiveData registers nothing. The lifecycle hook is added inside runMian.
 */
package com.elletor.common.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * 生命周期管理的liveData
 */
inline fun <reified T : Any?> LiveData<T>?.observeForever(
    lifecycleOwner: LifecycleOwner,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    noinline observer: (t: T) -> Unit,
) {
    this?.run {
        // The wrapper is held in a local so that removeObserver later gets this exact instance.
        val observer = Observer<T> {
            try {
                observer.invoke(it)
            } catch (e: Throwable) {
            }
        }
        observeForever(observer)
        kotlin.run {
            com.elletor.common.ext.runMian {
                lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
                    if (lifeEvent == event) {
                        removeObserver(observer)
                    }
                })
            }
        }
        Unit
    }
}
