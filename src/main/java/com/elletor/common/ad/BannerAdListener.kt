package com.elletor.common.ad

import android.view.View

/**
 * Every callback carries the placementId, so one listener can serve several ad slots.
 */
interface BannerAdListener {

    /**
     * banner 广告加载成功
     *
     * @param placementId 广告ID
     * @param view        广告视图；返回插屏则为null，其他广告返回banner广告View视图
     */
    fun onAdLoadSuccess(view: View?, placementId: String)


    /**
     * banner 广告加载失败
     *
     * @param error       错误信息
     * @param errorCode   错误代码
     * @param placementId 广告ID
     */
    fun onAdLoadError(error: String?, errorCode: String?, placementId: String)


    /**
     * 当广告被点击时，该方法将被触发。
     *
     * @param placementId 广告ID
     */
    fun onAdClicked(placementId: String)

    /**
     * 广告关闭时的回调
     *
     * @param placementId 广告ID
     */
    fun onAdClosed(view: View?, placementId: String)

}
