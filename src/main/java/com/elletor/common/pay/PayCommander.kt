/*
 * Holds a single process-wide PayFunctionImpl. The first init call passes the context to the impl
 * and stores it, and later init calls are ignored. getInstance throws IllegalStateException until
 * init has stored an impl.
 */
package com.elletor.common.pay

import android.content.Context

/**
 * 支付统一管理
 */
object PayCommander {
    private var isInit = false

    private lateinit var payFunctionImpl: PayFunctionImpl

    @JvmStatic
    fun init(context: Context, payFunctionImpl: PayFunctionImpl) {
        if (isInit) {
            return
        }
        isInit = true
        payFunctionImpl.initContext(context)
        this.payFunctionImpl = payFunctionImpl
    }

    @JvmStatic
    fun getInstance(): PayFunctionImpl {
        if (!::payFunctionImpl.isInitialized) {
            throw IllegalStateException("PayCommander not init")
        } else {
            return payFunctionImpl
        }
    }
}
