/*
 * Deferred action that, when invoked, attaches a LazyObserverRemover to the owner's lifecycle, so
 * that observer is detached from liveData once lifeEvent is dispatched.
 */
package com.elletor.hoorooplay.ui.fm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

// 注册在指定生命周期事件时移除 observer 的 LifecycleEventObserver
class LazyObserverRegistration(
    private val owner: LifecycleOwner,
    private val lifeEvent: Lifecycle.Event,
    private val liveData: LiveData<Any?>,
    private val observer: Observer<Any?>
) : () -> Unit {
    override fun invoke() {
        // Each call adds a new remover. A later removal of an already removed observer does
        // nothing in LiveData.
        owner.lifecycle.addObserver(LazyObserverRemover(lifeEvent, liveData, observer))
    }
}
