/*
 * Login outcome callbacks; TencentUtils.setSuccess and setError invoke one of them, then drop the
 * listener.
 */
package com.elletor.hoorooplay.wxapi

interface OnWeChatLoginListener {

    fun success(weChatUserInfo: WeChatUserInfo)

    fun error(errorCode: Int)
}
