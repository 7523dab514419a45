/*
 * Applies the same lifecycle-bound forever-observe pattern to a LiveEventBus Observable. The
 * callback is wrapped so its exceptions are swallowed, and that same wrapper is removed when
 * lifecycleOwner emits lifeEvent, which is ON_DESTROY by default. Unlike the LiveData version, the
 * receiver is not nullable.
 */
package com.elletor.common.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.core.Observable

/**
 * 生命周期管理的liveData(针对LiveEventBus)
 */
inline fun <reified T : Any?> Observable<T>.observeForever(
    lifecycleOwner: LifecycleOwner,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    noinline observer: (t: T) -> Unit,
) {
    val observer = Observer<T> {
        try {
            observer.invoke(it)
        } catch (e: Throwable) {
        }
    }
    observeForever(observer)
    kotlin.run {
        // The removal hook is registered inside runMian, while observeForever above has already
        // attached the observer.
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
