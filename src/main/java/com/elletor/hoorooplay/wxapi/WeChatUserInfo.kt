/*
 * Carries the profile returned by the user-info request; WXEntryActivity passes a non-null
 * instance to WxLoginUtils.setSuccess. toString lists all eight fields for logging.
 */
package com.elletor.hoorooplay.wxapi

import java.io.Serializable

/**
 * 微信用户信息。
 *
 */
data class WeChatUserInfo(
    val openid: String = "",
    val nickname: String = "",
    val sex: String = "",
    val province: String = "",
    val city: String = "",
    val country: String = "",
    val headimgurl: String = "",
    val unionid: String = ""
) : Serializable {
    override fun toString(): String {
        return "WeChatUserInfo(openid='$openid', nickname='$nickname', sex='$sex', province='$province', city='$city', country='$country', headimgurl='$headimgurl', unionid='$unionid')"
    }
}
