/*
 * Reports a native ad load: loaded count, or error code and message.
 */
package com.elletor.common.ad

interface NativeListener {
    fun onAdLoad(size: Int)
    fun onAdLoadError(code: Int, message: String?)
}
