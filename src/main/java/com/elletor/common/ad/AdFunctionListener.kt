package com.elletor.common.ad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

/**
 * 初始化，开屏
 */
interface AdFunctionListener {
    fun init(context: Context, appId: String, debugEnable: Boolean, initListener: InitADListener?)
    fun start(context: Activity, listener: StartADListener?)
    /**
     * The listener defaults to null, so loads can be fired without any success or error callback.
     */
    fun loadBannerAd(
        activity: Activity,
        placementId: String,
        userId: String,
        mBannerAdListener: BannerAdListener? = null
    )

    /**
     * 加载信息流广告
     *
     * @param context     Context环境
     * @param placementId 广告位id
     * @param userId      用户ID
     * @param adCount     期望返回的广告数量
     * @param adWidth     广告宽度。单位：dp
     * @param adHeight    广告高度。单位：dp.此参数可选。在模板类型广告中,设置值，影响视频等比缩放后的原始宽高，可获得更好地播放效果。
     */
    fun loadNativeAd(
        context: Context,
        placementId: String,
        userId: String,
        adCount: Int,
        adWidth: Int,
        adHeight: Int = 0,
        listener: NativeListener? = null
    )
    /**
     * 展示信息流广告
     *
     * @param context     Context环境
     * @param adContainer 广告View容器
     */
    fun showNativeAd(
        context: Context,
        adContainer: ViewGroup,
        listener: NativeShowListener? = null
    )

    /**
     * @param context     上下文
     * @param placementId 开屏广告位id
     * @param adContainer 广告容器，仅在isLoadAndShow为false有效
     * @param isLoadAndShow true:开屏广告加载和拉起一次性完成  false:开屏广告加载和拉起区分开
     */
    fun splashAdStart(
        context: Activity,
        placementId: String,
        userId: String = "",
        options: Map<String, Any>? = null,
        adContainer: ViewGroup?,
        isLoadAndShow: Boolean = true,
        listener: SplashAdListener?
    )
}
