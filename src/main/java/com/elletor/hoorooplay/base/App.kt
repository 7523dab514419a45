/*
 * onCreate stores the static instance, then sets up crash handling, MMKV, the HTTP host, the web
 * URLs, the activity callbacks, the downloader, and the pay and BLE commanders. It ends by calling
 * initUm with the current login-rule flag. initUm can run again later with true to finish the
 * statistics start. Both accessors read app, so calling them before onCreate throws
 * UninitializedPropertyAccessException.
 */
package com.elletor.hoorooplay.base

import com.elletor.ble.BleFunction
import com.elletor.common.base.AppLifecycleCallbacks
import com.elletor.common.base.BaseApp
import com.elletor.common.ble.BleCommander
import com.elletor.common.http.HttpHost
import com.elletor.common.http.WebUrl
import com.elletor.common.login.LoginManager
import com.elletor.common.pay.PayCommander
import com.elletor.common.utils.CrashHandler
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.hoorooplay.BuildConfig
import com.elletor.hoorooplay.pay.MyPayFunction
import com.elletor.hoorooplay.utils.PopActionUtils
import com.elletor.hoorooplay.utils.UmengPushClickImpl
import com.elletor.stat.StatFunction
import com.liulishuo.filedownloader.FileDownloader
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure

/**
 * 应用入口：基础组件在启动时初始化，友盟与神策等统计 SDK 要等用户同意隐私协议后才完整启动
 */
class App : BaseApp() {

    /**
     * Kept as a field so initUm can register the push click handler on the same instance given to
     * PayCommander.
     */
    private val payFunction = MyPayFunction()

    private val statFunction = object : StatFunction() {}

    override fun onCreate() {
        super.onCreate()
        // Set first so anything started below that calls getInstance finds it.
        app = this
        CrashHandler.init(this)
        // LoginManager and SaveUtils persist through MMKV, so it comes before anything reads them.
        MMKV.initialize(this)
        // The base URL is set before any request can be built.
        HttpHost.init(BuildConfig.baseUrl)
        WebUrl.CONVENTION_USER = BuildConfig.USER_SERVICES_AGREEMENT
        WebUrl.CONVENTION_PRIVACY = BuildConfig.PRIVACY_POLICY
        WebUrl.VIP_AGREEMENT = BuildConfig.VIP_AGREEMENT
        WebUrl.ONLINE_EVENT_SERVICE_AGREEMENT = BuildConfig.ONLINE_EVENT_SERVICE_AGREEMENT
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks().apply {
            // Each resumed activity is handed to processPopListForPage.
            activityOnResume = { PopActionUtils.processPopListForPage(it) }
        })
        FileDownloader.setup(this)
        PayCommander.init(this, payFunction)
        BleCommander.init(this, object : BleFunction() {})
        // Before consent only Umeng's pre-init runs; the full start waits for the ticked box.
        initUm(LoginManager.isLoginRule.value == true)
    }

    /**
     * @param isPreInit true once the user agreed to the privacy terms: Umeng, push and SensorsData
     * start fully; false only pre-initialises Umeng.
     */
    fun initUm(isPreInit: Boolean) {
        // Runs on every initUm call. A false call at launch followed by a true call after consent
        // therefore calls statFunction.init twice, with only the flag differing.
        statFunction.init(this, isPreInit, UM_APP_KEY, channel, UMConfigure.DEVICE_TYPE_PHONE, UM_MESSAGE_SECRET)
        if (isPreInit) {
            SensorsDataManager.getInstance().init(this)
            // The push click handler is registered only on the full start.
            payFunction.registerPushOnClickHandler(UmengPushClickImpl())
        }
    }

    companion object {
        const val UM_APP_KEY = "YOUR_UMENG_APP_KEY"
        const val UM_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"

        private lateinit var app: App

        /**
         * Both accessors return the same field: instance as a Kotlin property, getInstance as a
         * static method for Java callers.
         */
        @get:JvmName("instance")
        val instance: App
            get() = app

        @JvmStatic
        fun getInstance(): App = app
    }
}
