package com.elletor.hoorooplay.ui.fm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 *  LiveData注册管理类
 * @property lifecycleOwner LifecycleOwner
 * @property lifeEvent Lifecycle.Event
 * @property liveData LiveData<T?>
 * @property observer Observer<in T?>
 * @constructor
 */
class LazyObserverRegistration4<T>(
        private val lifecycleOwner: LifecycleOwner,
        private val lifeEvent: Lifecycle.Event,
        private val liveData: LiveData<T?>,
        private val observer: Observer<in T?>
) : () -> Unit {

    /**
     * Same as LazyObserverRegistration2, except that the observer may accept a supertype of T?,
     * because it is typed Observer<in T?>.
     */
    override fun invoke() {
        lifecycleOwner.lifecycle.addObserver(LazyObserverRemover4(lifeEvent, liveData, observer))
    }

}
