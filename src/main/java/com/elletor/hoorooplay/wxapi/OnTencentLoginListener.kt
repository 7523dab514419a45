/*
 * Login outcome callbacks: a WeChatUserInfo on success or an integer code on error.
 */
package com.elletor.hoorooplay.wxapi

interface OnTencentLoginListener {

    fun success(weChatUserInfo: WeChatUserInfo)

    fun error(errorCode: Int)
}
