/*
 * Drives LoginAc's third-party buttons. The HMS Core sign-in is answered by setting the account
 * through AccountAuthManager's test hook and handing a result back to LoginAc. Three Huawei paths
 * are covered: a new ID that leads to the bind-phone panel and the code screen, a returning ID
 * whose account already has a phone, and a cancelled sign-in. For WeChat, the tests cover the tap
 * with no client installed and a denied answer. That answer is sent through MMessageActV2 to
 * WXEntryActivity, which reports it to the listener that wechatLogin registered.
 */
package com.elletor.hoorooplay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.CodeBean
import com.elletor.common.bean.UserInfo
import com.elletor.common.http.RequestRepository
import com.elletor.common.login.LoginManager
import com.elletor.hoorooplay.ui.ac.LoginAc
import com.elletor.hoorooplay.ui.ac.TutorialAc
import com.elletor.hoorooplay.ui.ac.VerificationCodeAc
import com.elletor.hoorooplay.wxapi.OnWeChatLoginListener
import com.elletor.hoorooplay.wxapi.WXEntryActivity
import com.elletor.hoorooplay.wxapi.WeChatUserInfo
import com.elletor.hoorooplay.wxapi.WxLoginUtils
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.result.AuthAccount
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rxhttp.toAwait

/**
 * Huawei ID and WeChat sign-in. WeChat's authorised path (an ERR_OK SendAuth.Resp) makes WXEntryActivity call
 * api.weixin.qq.com directly, which no test may reach: only what the app does with a refused answer is driven here.
 */
class ThirdPartyLoginTest : StartAndLoginTest() {
    /**
     * The consent box is ticked after launch, so each test starts from a login screen with the
     * terms accepted.
     */
    private fun openLoginWithConsent(): LoginAc {
        LoginAc.open(app)
        return launch<LoginAc>(startedFromApp()).also { it.getMBind().yinsiChecked.performClick() }
    }

    /** Taps the Huawei ID button and answers the HMS Core sign-in screen it opens. */
    private fun signInWithHuawei(login: LoginAc, account: AuthAccount?) {
        // The test hook decides what the sign-in returns; null stands for a refused sign-in.
        AccountAuthManager.setSignedInAccountForTest(account)
        // As the tests use it, child 0 of otherLoginView is the Huawei ID button and child 1 is
        // the WeChat button.
        login.getMBind().otherLoginView.getChildAt(0).performClick()
        val signIn = nextStarted(login)
        assertEquals("com.huawei.hms.account.signIn", signIn.action)
        // receiveResult hands the sign-in intent back to LoginAc's result handling, with RESULT_OK
        // for an account and RESULT_CANCELED for none, as if the sign-in screen had closed.
        shadowOf(login).receiveResult(signIn, if (account == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, Intent())
    }

    @Test
    fun huaweiIdLoginThenBindingAPhoneGoesToTheTutorial() {
        val login = openLoginWithConsent()
        signInWithHuawei(login, AuthAccount("hw-${System.nanoTime()}", "auth-code"))
        val b = login.getMBind()
        // The panel shows only after the server's login reply, so the test waits for it.
        waitUntil("the bind-phone panel") { b.clThirdLoginSucContainer.visibility == View.VISIBLE }
        assertEquals("华为已成功登录", b.tvThirdSuc.text.toString())
        // The stored user records loginFrom 4, the same value the tests pass to thirdPartLogin for
        // Huawei IDs.
        assertEquals(4, LoginManager.getUserInfo()!!.loginFrom)

        val phone = TestServer.newPhone()
        b.etThirdLoginPhoneInput.setText(phone)
        b.ivThirdSucNext.performClick()
        val next = nextStarted(login)
        // The code screen is started with type 1.
        assertEquals(1, next.getIntExtra("type", 0))
        val verify = launch<VerificationCodeAc>(next)
        // server.lastCode is the code the server issued for this phone, entered as a user would.
        typeCode(verify, server.lastCode!!)
        assertEquals(TutorialAc::class.java.name, nextStarted(verify).component!!.className)
        // After the code is checked, the bound phone is the stored mobile.
        assertEquals(phone, LoginManager.getMobile())
    }

    @Test
    fun returningHuaweiUserWithAPhoneSkipsTheBindPanel() {
        val unionId = "hw-${System.nanoTime()}"
        // Creates the account for this union id and binds a phone to it on the server, so the
        // sign-in below returns a user who already has a phone.
        runBlocking {
            LoginManager.setLogin(RequestRepository.thirdPartLogin(unionId, 4).toAwait<BaseBean<UserInfo>>().await().data)
            val phone = TestServer.newPhone()
            RequestRepository.getCodeByLoginOrRegister(phone).toAwait<BaseBean<CodeBean>>().await()
            RequestRepository.bindPhone(phone, server.lastCode!!).toAwait<BaseBean<UserInfo>>().await()
        }
        val login = openLoginWithConsent()
        signInWithHuawei(login, AuthAccount(unionId, "auth-code"))
        assertEquals(TutorialAc::class.java.name, nextStarted(login).component!!.className)
        // The bind-phone panel is never shown for this user.
        assertEquals(View.GONE, login.getMBind().clThirdLoginSucContainer.visibility)
        assertTrue(LoginManager.getMobile().isNotEmpty())
    }

    @Test
    fun refusedOrImpossibleSignInsLeaveTheUserOut() {
        val login = openLoginWithConsent()
        signInWithHuawei(login, null)
        // A cancelled sign-in only shows the refusal toast; no session is stored.
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "授权失败" }
        assertFalse(LoginManager.isLogin())

        // WeChat isn't installed here
        login.getMBind().otherLoginView.getChildAt(1).performClick()
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast())
        // Without a WeChat client, only the toast appears and no activity is started.
        assertNull(shadowOf(login).nextStartedActivity)

        // a WeChat login waiting when WeChat answers that the user refused
        var error: Int? = null
        // Registers a pending WeChat login whose error callback records the code it receives.
        WxLoginUtils.wechatLogin(login, listener = object : OnWeChatLoginListener {
            override fun success(weChatUserInfo: WeChatUserInfo) {}
            override fun error(errorCode: Int) { error = errorCode }
        })
        // The bundle carries a SendAuth.Resp with ERR_AUTH_DENIED, plus the token entry the WeChat
        // SDK puts on a message, as WeChat's own answer would.
        val answer = Bundle().also {
            SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED }.toBundle(it)
            it.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        }
        // send starts this package's entry activity with the bundle, and the content names this
        // app's WeChat app id.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp?appid=${WxLoginUtils.WX_APP_ID}"
            bundle = answer
        })
        // The answer is started from the application context, so startedFromApp picks it up.
        val entry = launch<WXEntryActivity>(startedFromApp())
        assertEquals(BaseResp.ErrCode.ERR_AUTH_DENIED, error)
        // The entry activity passes the denial to the listener and closes.
        assertTrue(entry.isFinishing)
    }
}
