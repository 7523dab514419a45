/*
 * Holds one process-wide AdFunctionImpl. init must run before getInstance, which otherwise throws
 * IllegalStateException; the context given to init is not kept.
 */
package com.elletor.common.ad

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object AdCommander {

    private lateinit var adFunctionImpl: AdFunctionImpl

    @JvmStatic
    fun init(context: Context, adFunctionImpl: AdFunctionImpl) {
        this.adFunctionImpl = adFunctionImpl
    }

    @JvmStatic
    fun getInstance(): AdFunctionImpl {
        if (!this::adFunctionImpl.isInitialized) {
            throw IllegalStateException("AdCommander not init")
        }
        return adFunctionImpl
    }

}
