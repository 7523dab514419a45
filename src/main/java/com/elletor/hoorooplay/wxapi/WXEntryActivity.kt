/*
 * Receives the results that the WeChat SDK sends back to the app and turns a login authorization
 * into a user profile. In onCreate and onNewIntent, handleIntent passes the intent to the SDK,
 * which calls onReq or onResp on this activity. A share result only closes the screen. A
 * successful auth result supplies a code, and getWxInfo makes two requests in order: the code is
 * exchanged for an access token and openid, and then those two values fetch the profile. The code,
 * access_token and openid fields are shared state that the URL getters read when accessed, so each
 * field must be assigned before its getter is used.
 */
package com.elletor.hoorooplay.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.elletor.common.ext.logE
import com.elletor.common.ext.scopeLife
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import rxhttp.RxHttp
import rxhttp.toAwait
import rxhttp.tryAwait

/**
 * 微信登陆简单的回调
 *
 */
class WXEntryActivity : FragmentActivity(), IWXAPIEventHandler {
    /**
     * Assigned in getWxInfo from the token response, and read only by getUnionIDRequest_URl.
     */
    var access_token = ""
    var openid = ""
    /**
     * Set in onResp from the auth response; getCodeRequest_URl reads this field each time it is
     * accessed.
     */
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
        title = "微信回调页"
        super.onCreate(savedInstanceState)
        // 加个防护，防止初始化没有成功
        if (WxLoginUtils.isApiInitialized()) {
            // The SDK parses the intent and calls back onReq or onResp on this handler.
            WxLoginUtils.api.handleIntent(
                intent, this
            )
            // Passing zero for both animations means this short-lived callback screen opens with
            // no transition.
            overridePendingTransition(
                0, 0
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
            overridePendingTransition(
                0, 0
            )
        }
    }

    /**
     * Requests coming from WeChat are only logged, and the activity stays open.
     */
    override fun onReq(req: BaseReq) {
        logE("openid =   " + req.openId)
    }

    override fun onResp(resp: BaseResp) {
        logE("resp++++++" + resp.errCode)
        // Share results close the screen whatever their errCode, and nothing is reported to
        // WxLoginUtils.
        if (resp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // 分享回调
            logE("分享回调")
            this@WXEntryActivity.finish()
            return
        }
        // A successful SENDAUTH response stores its code and starts the exchange; an ERR_OK
        // response of any other type ends here without finishing.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
                // 拿到code接口
                code = (resp as SendAuth.Resp).code
                getWxInfo(code)
            }
        } else {
            // 失败了
            setError(resp.errCode)
        }
    }

    /**
     * Every failure path ends here. SDK error codes are passed through unchanged, and getWxInfo
     * uses -100 for its own request failures.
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

    /**
     * 获取微信的 信息
     */
    private fun getWxInfo(code: String) {
        // The catch block turns any thrown failure inside this block into setError(-100).
        scopeLife {
            val weChatAccTokenBean: WeChatAccTokenBean? =
                RxHttp.get(getCodeRequest_URl).toAwait<WeChatAccTokenBean>().tryAwait()
            if (weChatAccTokenBean == null) {
                setError(-100)
                return@scopeLife
            }
            logE("openid=" + weChatAccTokenBean.openid, "实际信息")
            // These must be assigned before the next request, because getUnionIDRequest_URl builds
            // its query from them.
            openid = weChatAccTokenBean.openid
            access_token = weChatAccTokenBean.access_token
            val weChatUser = RxHttp.get(getUnionIDRequest_URl).toAwait<WeChatUserInfo>().tryAwait()

            if (weChatUser != null) {
                logE(weChatUser.toString(), "微信用户信息")
                setSuccess(weChatUser)
            } else {
                setError(-100)
            }
        }.`catch` { setError(-100) }
    }
}
