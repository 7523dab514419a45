/*
 * Keeps one process-wide BleFunctionImpl: init calls its initBle once and stores it; getInstance
 * returns it, or throws IllegalStateException until init has run.
 */
package com.elletor.common.ble

import android.content.Context
import kotlin.jvm.JvmStatic

object BleCommander {

    private lateinit var bleFunctionImpl: BleFunctionImpl

    private var isInit = false

    @JvmStatic
    fun init(
        context: Context,
        bleFunctionImpl: BleFunctionImpl
    ) {
        // Repeated init calls return here, so the first implementation stays in place.
        if (isInit) {
            return
        }
        isInit = true
        bleFunctionImpl.initBle(context)
        this.bleFunctionImpl = bleFunctionImpl
    }

    @JvmStatic
    fun getInstance(): BleFunctionImpl {
        if (!::bleFunctionImpl.isInitialized) {
            throw IllegalStateException("BleCommander not init")
        }
        return bleFunctionImpl
    }
}
