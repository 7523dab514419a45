/*
 * Application base class that stores itself in the companion instance during onCreate and exposes
 * the channel and version values taken from BuildConfig.
 */
package com.elletor.common.base

import android.app.Application
import com.elletor.hoorooplay.BuildConfig

/**
 * 应用基类：持有全局的 Application 实例和渠道、版本信息
 */
open class BaseApp : Application() {

    /** 渠道：huawei、samsung、oppo、xiaomi、vivo、rongyao、tencent */
    val channel: String = BuildConfig.CHANNEL

    /** 版本名，请求时作为 edition 上传；启动页会重新赋值 */
    var versionName: String = BuildConfig.VERSION_NAME

    var versionCode: Int = BuildConfig.VERSION_CODE

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        /**
         * Because the property is lateinit, reading it before onCreate has run throws; getInstance
         * returns the same object for Java callers.
         */
        @get:JvmName("instance")
        lateinit var instance: BaseApp
            private set

        @JvmStatic
        fun getInstance(): BaseApp = instance
    }
}
