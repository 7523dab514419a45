/*
 * Detaches a single LiveData observer once its lifecycle owner emits the configured event;
 * LazyObserverRegistration2 adds it to an owner's lifecycle when invoked.
 */
package com.elletor.hoorooplay.ui.fm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 *  在指定生命周期事件发生时移除LiveData的观察者
 *
 * @property lifeEvent Lifecycle.Event
 * @property liveData LiveData<T?>
 * @property observer Observer<T?>
 * @constructor
 */
class LazyObserverRemover2<T>(
        private val lifeEvent: Lifecycle.Event,
        private val liveData: LiveData<T?>,
        private val observer: Observer<T?>
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only an exact match with the stored event triggers removal; every other event passes
        // without effect.
        if (lifeEvent == event) {
            liveData.removeObserver(observer)
        }
    }

}
