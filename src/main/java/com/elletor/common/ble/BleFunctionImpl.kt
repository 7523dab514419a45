/*
 * Base class for BLE implementations that keeps the connect, sensor and sport listener lists and
 * the current game info, leaving the other interface methods to subclasses. Each add method skips
 * a listener already in its list, judged by equals, so a listener is held at most once. Each
 * lifecycle overload also hooks an observer that removes the listener on ON_DESTROY. Subclasses
 * read gameInfo and the protected lists, and set isConnected, which only they can write.
 */
package com.elletor.common.ble

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elletor.common.bean.GameListBean
import com.elletor.common.bean.SportGameRecordItemBean
import com.elletor.common.ext.runMian

abstract class BleFunctionImpl : BleFunctionListener {

    /**
     * Anyone can read this, but only this class or a subclass can write it, through the protected
     * setter.
     */
    var isConnected: Boolean = false
        protected set

    /**
     * Null until setGameInfo is first called; subclasses read it through gameInfo, which has no
     * setter.
     */
    private var gameInfoField: GameListBean? = null

    protected val gameInfo: GameListBean? get() = gameInfoField

    protected val connectListeners = mutableListOf<OnBleConnectListener>()

    protected val onSensorDataListener = mutableListOf<onSensorDataListener>()

    protected val onSportDataListener = mutableListOf<OnSportDataListener>()

    override fun addConnectListener(listener: OnBleConnectListener) {
        if (!connectListeners.contains(listener)) {
            connectListeners.add(listener)
        }
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    override fun removeConnectListener(listener: OnBleConnectListener) {
        if (connectListeners.contains(listener)) {
            connectListeners.remove(listener)
        }
    }


    override fun addSensorDataListener(listener: onSensorDataListener) {
        if (!onSensorDataListener.contains(listener)) {
            onSensorDataListener.add(listener)
        }
    }

    override fun removeSensorDataListener(listener: onSensorDataListener) {
        if (onSensorDataListener.contains(listener)) {
            onSensorDataListener.remove(listener)
        }
    }

    /**
     * If the listener is already registered, this returns before hooking an observer, so a second
     * call with another owner adds no second ON_DESTROY removal.
     */
    override fun addConnectListener(listener: OnBleConnectListener, lifecycleOwner: LifecycleOwner) {
        if (connectListeners.contains(listener)) {
            return
        }
        // Remove the listener automatically once the owner is destroyed
        runMian {
            lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> removeConnectListener(listener)
                    else -> {}
                }
            })
        }
        // Goes through the plain overload, which checks the list again before adding.
        addConnectListener(listener)
    }

    override fun addSensorDataListener(
        listener: onSensorDataListener,
        lifecycleOwner: LifecycleOwner
    ) {
        if (onSensorDataListener.contains(listener)) {
            return
        }
        runMian {
            lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> removeSensorDataListener(listener)
                    else -> {}
                }
            })
        }
        addSensorDataListener(listener)
    }

    override fun addSportDataListener(listener: OnSportDataListener) {
        if (!onSportDataListener.contains(listener)) {
            onSportDataListener.add(listener)
        }
    }

    override fun removeSportDataListener(listener: OnSportDataListener) {
        if (onSportDataListener.contains(listener)) {
            onSportDataListener.remove(listener)
        }
    }

    override fun addSportDataListener(
        listener: OnSportDataListener,
        lifecycleOwner: LifecycleOwner
    ) {
        if (onSportDataListener.contains(listener)) {
            return
        }
        runMian {
            lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> removeSportDataListener(listener)
                    else -> {}
                }
            })
        }
        addSportDataListener(listener)
    }

    /**
     * runCatching wraps the whole loop: if one listener throws, the listeners after it are skipped
     * and the exception does not reach the caller.
     */
    override fun sportRecordDetail(gameRecordItemBean: SportGameRecordItemBean) {
        kotlin.runCatching {
            onSportDataListener.forEach { listener ->
                listener.SportData(gameRecordItemBean)
            }
        }
    }

    override fun sendData(byteArray: ByteArray) {
    }


    override fun setGameInfo(gameInfo: GameListBean) {
        this.gameInfoField = gameInfo
    }

    override fun registerGameLife(lifecycleOwner: LifecycleOwner) {
    }
}
