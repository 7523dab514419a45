/*
 * Listens to lifecycle events and detaches one LiveData observer when the configured event
 * arrives, working as the cleanup half of its action class.
 */
package com.elletor.hoorooplay.ui.fm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class MainFmInitViewEventObserver6(
    private val lifeEvent: Lifecycle.Event,
    private val liveData: LiveData<Any>,
    private val observer: Observer<Any?>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Any non-matching event leaves the LiveData observer attached.
        if (lifeEvent == event) {
            liveData.removeObserver(observer)
        }
    }
}
