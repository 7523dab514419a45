/*
 * Same event-triggered removal as LazyObserverRemover2, but the observer is typed Observer<in T?>,
 * so an observer of a supertype of T can be detached; LazyObserverRegistration4 installs it.
 */
package com.elletor.hoorooplay.ui.fm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class LazyObserverRemover4<T>(
        private val lifeEvent: Lifecycle.Event,
        private val liveData: LiveData<T?>,
        private val observer: Observer<in T?>
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (lifeEvent == event) {
            liveData.removeObserver(observer)
        }
    }

}
