/*
 * Gives every AdFunctionListener method an empty body, so a subclass overrides only the ad calls
 * it supports. The others do nothing and never call their listener. Default argument values still
 * come from the interface, so Kotlin callers can omit them when calling through this type.
 */
package com.elletor.common.ad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

/**
 * 可覆盖方法
 */
abstract class AdFunctionImpl : AdFunctionListener {
    override fun init(
        context: Context,
        appId: String,
        debugEnable: Boolean,
        initListener: InitADListener?
    ) {

    }

    /**
     * Empty here, so neither onStartSuccess nor onStartFail fires unless a subclass overrides it.
     */
    override fun start(context: Activity, listener: StartADListener?) {

    }

    override fun loadBannerAd(
        activity: Activity,
        placementId: String,
        userId: String,
        mBannerAdListener: BannerAdListener?
    ) {

    }

    override fun loadNativeAd(
        context: Context,
        placementId: String,
        userId: String,
        adCount: Int,
        adWidth: Int,
        adHeight: Int,
        listener: NativeListener?
    ) {

    }

    override fun showNativeAd(
        context: Context,
        adContainer: ViewGroup,
        listener: NativeShowListener?
    ) {

    }

    override fun splashAdStart(
        context: Activity,
        placementId: String,
        userId: String,
        options: Map<String, Any>?,
        adContainer: ViewGroup?,
        isLoadAndShow: Boolean,
        listener: SplashAdListener?
    ) {

    }
}
