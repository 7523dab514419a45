/*
 * Reports success, or failure with a message, of AdFunctionListener.start.
 */
package com.elletor.common.ad

/**
 * 开始自动执行广告逻辑
 */
interface StartADListener {
    fun onStartSuccess()

    fun onStartFail(error: String)
}
