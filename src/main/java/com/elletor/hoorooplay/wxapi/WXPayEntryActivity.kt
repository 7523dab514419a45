/*
 * Handles SDK callbacks that arrive through the payment entry point. In onCreate and onNewIntent,
 * handleIntent passes the intent to the SDK, which calls onReq or onResp here. A pay response
 * sends its raw errCode to WxLoginUtils.setPayStatus and closes the screen. For any other
 * response, a non-OK errCode is reported through setError. A successful auth response only stores
 * its code.
 */
package com.elletor.hoorooplay.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elletor.common.ext.logE
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信支付的回调
 *
 */
class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    var access_token = ""
    var openid = ""
    var code = ""

    /**
     * 根据用户授权标识 获取TOKEN
     */
    val getCodeRequest_URl: String
        get() = "https://api.weixin.qq.com/sns/oauth2/access_token" + "?appid=" + WxLoginUtils.WX_APP_ID + "&secret=" + WxLoginUtils.WX_SECRET + "&code=" + code + "&grant_type=authorization_code"

    /**
     * 根据TOKEN 获取用户信息
     */
    val getUnionIDRequest_URl: String
        get() = "https://api.weixin.qq.com/sns/userinfo?access_token=$access_token&openid=$openid"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 加个防护，防止初始化没有成功
        if (WxLoginUtils.isApiInitialized()) {
            WxLoginUtils.api.handleIntent(
                intent, this
            )
        }
    }

    protected override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls return this intent rather than
        // the one that created the activity.
        setIntent(intent)
        if (WxLoginUtils.isApiInitialized()) {
            WxLoginUtils.api.handleIntent(
                intent, this
            )
        }
    }

    override fun onReq(req: BaseReq) {
        logE("openid =   " + req.openId)
    }

    override fun onResp(resp: BaseResp) {
        logE("resp++++++" + resp.errCode)
        // Both success and failure go to setPayStatus; for example, ERR_OK is passed as it is, and
        // the pay branch never calls setError.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            logE("支付回调")
            WxLoginUtils.setPayStatus(resp.errCode)
            finish()
        } else {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
                    // 拿到code接口
                    code = (resp as SendAuth.Resp).code
                }
            } else {
                // 失败了
                setError(resp.errCode)
            }
        }
    }

    /**
     * Reached only for non-pay responses with a non-OK errCode; it reports through WxLoginUtils
     * and then closes.
     */
    fun setError(error: Int) {
        logE("微信登陆错误" + error)
        WxLoginUtils.setError(error)
        finish()
    }

    fun setSuccess(weChatUserInfo: WeChatUserInfo) {
        WxLoginUtils.setSuccess(weChatUserInfo)
        finish()
    }
}
