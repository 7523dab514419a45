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
 * @property observer Observer<T?>
 * @constructor
 */
class LazyObserverRegistration2<T>(
        private val lifecycleOwner: LifecycleOwner,
        private val lifeEvent: Lifecycle.Event,
        private val liveData: LiveData<T?>,
        private val observer: Observer<T?>
) : () -> Unit {

    /**
     * Does not observe liveData itself. It only attaches a remover that detaches observer when
     * lifeEvent fires on this owner.
     */
    override fun invoke() {
        lifecycleOwner.lifecycle.addObserver(LazyObserverRemover2(lifeEvent, liveData, observer))
    }

}
