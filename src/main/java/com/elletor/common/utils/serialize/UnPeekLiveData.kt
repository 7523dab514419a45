package com.elletor.common.utils.serialize

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A MutableLiveData that does not replay: an observer gets only the values set after it started
 * observing, never the one that was there already ("peeking" it). Reading value still gives the
 * latest one.
 */
open class UnPeekLiveData<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    /** Counts setValue calls (postValue ends in setValue on the main thread). */
    private var version = 0
    /**
     * There is one wrapper per observer, so observing again reuses it and removeObserver can find
     * it.
     */
    private val wrappers = HashMap<Observer<in T>, VersionObserver>()

    private inner class VersionObserver(val origin: Observer<in T>) : Observer<T> {
        // Captured when the wrapper is made. Earlier values are skipped, including the
        // constructor's value, which does not pass through setValue.
        private val startVersion = version
        override fun onChanged(value: T) {
            // Once anything has been set after observing, a re-delivery on lifecycle restart also
            // passes.
            if (version > startVersion) origin.onChanged(value)
        }
    }

    private fun wrap(observer: Observer<in T>): VersionObserver =
        wrappers.getOrPut(observer) { VersionObserver(observer) }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeObserver(observer: Observer<in T>) {
        // LiveData removes its lifecycle-bound observers itself, by the wrapper.
        val origin = (observer as? UnPeekLiveData<*>.VersionObserver)?.origin as Observer<in T>? ?: observer
        // Falls back to the given observer when no wrapper is known for it.
        val wrapper: Observer<in T> = wrappers.remove(origin) ?: observer
        super.removeObserver(wrapper)
    }

    override fun setValue(value: T) {
        // Bumped before super, so wrappers see the new version when dispatch reaches them.
        version++
        super.setValue(value)
    }
}
