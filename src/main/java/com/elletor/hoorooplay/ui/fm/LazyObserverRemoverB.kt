/*
 * Lifecycle callback that detaches one observer from one LiveData when the owner dispatches the
 * chosen event. Every other event is ignored, and the callback stays registered.
 */
package com.elletor.hoorooplay.ui.fm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

// 生命周期事件匹配时移除 observer
class LazyObserverRemoverB(
    private val lifeEvent: Lifecycle.Event,
    private val liveData: LiveData<Any?>,
    private val observer: Observer<Any?>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only an exact match counts. For example, with lifeEvent ON_DESTROY, an ON_STOP event
        // leaves the observer attached.
        if (lifeEvent == event) {
            liveData.removeObserver(observer)
        }
    }
}
