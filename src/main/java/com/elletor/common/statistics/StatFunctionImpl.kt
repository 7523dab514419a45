package com.elletor.common.statistics

import android.content.Context

/**
 * Base of the statistics and push implementation: start-up, push tags and alias; subclasses
 * reach the SDK.
 */
abstract class StatFunctionImpl {

    /**
     * 初始化统计与推送
     * @param isPreInit true：完整初始化并注册推送；false：只做预初始化
     */
    abstract fun init(
        context: Context,
        isPreInit: Boolean,
        appKey: String,
        appChanel: String,
        deviceType: Int,
        appSecret: String
    )

    /**
     * 添加推送标签
     */
    abstract fun addTag(vararg tag: String)

    /**
     * 删除推送标签
     */
    abstract fun delTag(vararg tag: String)

    /**
     * 设置推送别名
     */
    abstract fun setAlias(userid: String, type: String)

    /**
     * 删除推送别名
     */
    abstract fun deleteAlias(userid: String, type: String)
}
