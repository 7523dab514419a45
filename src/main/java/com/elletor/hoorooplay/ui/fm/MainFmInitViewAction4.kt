/*
 * When invoked, registers an event observer on the owner's lifecycle that removes the given
 * LiveData observer once the chosen lifecycle event is reported.
 */
package com.elletor.hoorooplay.ui.fm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class MainFmInitViewAction4(
    private val lifecycleOwner: LifecycleOwner,
    private val lifeEvent: Lifecycle.Event,
    private val liveData: LiveData<Any>,
    private val observer: Observer<Any?>
) :
    () -> Unit {

    override fun invoke() {
        addLifecycleObserver()
    }

    private fun addLifecycleObserver() {
        // A new instance is created per call, so invoking twice leaves two registrations on the
        // lifecycle.
        lifecycleOwner.lifecycle.addObserver(
            MainFmInitViewEventObserver4(
                lifeEvent,
                liveData,
                observer
            )
        )
    }
}
