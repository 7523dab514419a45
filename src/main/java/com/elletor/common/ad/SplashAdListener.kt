package com.elletor.common.ad

/**
 * 开屏广告回调接口
 *
 */
interface SplashAdListener {

    /**
     * 广告加载成功
     */
    fun splashAdLoadSuccess()

    /**
     * 广告点击后的回调
     *
     * @param adInfo 广告信息
     */
    fun splashAdClick(adInfo: String)

    /**
     * 开屏广告展示成功
     */
    fun splashAdShowSuccess()

    /**
     * 开屏广告关闭，需要跳转到APP主界面
     */
    fun jumpMainActivity()

}
