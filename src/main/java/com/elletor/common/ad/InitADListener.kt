package com.elletor.common.ad

/**
 * 初始化广告
 */
interface InitADListener {
    /**
     * 初始化成功
     */
    fun onInitSuccess()

    /**
     * 初始化失败
     */
    fun onInitFail(error: String)
}
