/*
 * Holds the fields of the token-exchange response; getWxInfo copies openid and access_token from
 * it into the next request.
 */
package com.elletor.hoorooplay.wxapi

import java.io.Serializable

data class WeChatAccTokenBean(
    val access_token: String = "",
    val expires_in: String = "",
    val refresh_token: String = "",
    val openid: String = "",
    val scope: String = ""
) : Serializable {
    override fun toString(): String {
        return "WeChatAccTokenBean(access_token='$access_token', expires_in='$expires_in', refresh_token='$refresh_token', openid='$openid', scope='$scope')"
    }
}
