/*
 * Tests the login screens from LoginAc through consent and the verification code, on top of
 * StartAndLoginTest. openLogin starts LoginAc through its own open method, and consent answers the
 * most recently shown consent dialog. Both tests clear isLoginRule first, so the dialog appears
 * when next is pressed. One test follows the accepted path to the tutorial and checks the stored
 * login. The other checks that an empty or invalid phone, a declined consent or a wrong code keeps
 * the user on the current screen and logged out.
 */
package com.elletor.hoorooplay

import android.view.View
import com.elletor.common.login.LoginManager
import com.elletor.hoorooplay.ui.ac.LoginAc
import com.elletor.hoorooplay.ui.ac.TutorialAc
import com.elletor.hoorooplay.ui.ac.VerificationCodeAc
import com.elletor.hoorooplay.ui.dialog.LoginCertificationDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class LoginTest : StartAndLoginTest() {
    private fun openLogin(): LoginAc {
        LoginAc.open(app)
        // The activity is launched from the intent the app context received.
        return launch(startedFromApp())
    }

    /** Answers the privacy dialog the login screen shows. */
    private fun consent(agree: Boolean) {
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<LoginCertificationDialog>().last()
        assertTrue(dialog.isShowing)
        // tv_agree accepts and tvNO declines.
        dialog.findViewById<View>(if (agree) R.id.tv_agree else R.id.tvNO).performClick()
    }

    @Test
    fun phoneCodeLoginAfterConsentGoesToTheTutorial() {
        LoginManager.isLoginRule.value = false
        val login = openLogin()
        val phone = TestServer.newPhone()
        login.getMBind().etLoginPhoneInput.setText(phone)
        login.getMBind().ivNext.performClick()
        consent(agree = true)
        val next = nextStarted(login)
        assertEquals(VerificationCodeAc::class.java.name, next.component!!.className)
        assertEquals(phone, next.getStringExtra("phone"))
        // Agreeing also records the rule as accepted.
        assertEquals(true, LoginManager.isLoginRule.value)

        val verify = launch<VerificationCodeAc>(next)
        typeCode(verify, server.lastCode!!)
        assertEquals(TutorialAc::class.java.name, nextStarted(verify).component!!.className)
        // A correct code leaves the user logged in under the phone entered.
        assertTrue(LoginManager.isLogin())
        assertEquals(phone, LoginManager.getMobile())
    }

    @Test
    fun emptyOrInvalidPhoneDeclinedConsentAndWrongCodeKeepTheUserOut() {
        LoginManager.isLoginRule.value = false
        val login = openLogin()
        val b = login.getMBind()
        b.ivNext.performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        b.etLoginPhoneInput.setText("12345678")
        b.ivNext.performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())

        val phone = TestServer.newPhone()
        b.etLoginPhoneInput.setText(phone)
        b.ivNext.performClick()
        consent(agree = false)
        waitUntil { true }
        // Declining leaves the privacy checkbox unticked, and nothing is started.
        assertFalse(b.yinsiChecked.isChecked)
        assertNull(shadowOf(login).nextStartedActivity)

        b.ivNext.performClick()
        consent(agree = true)
        val verify = launch<VerificationCodeAc>(nextStarted(login))
        // Adds one to each digit of the real code, wrapping 9 to 0, so "123459" becomes "234560"
        // and every digit differs.
        val wrong = server.lastCode!!.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        typeCode(verify, wrong)
        waitUntil("the error message") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertNull(shadowOf(verify).nextStartedActivity)
        // The verification screen stays open and the user stays logged out.
        assertFalse(verify.isFinishing)
        assertFalse(LoginManager.isLogin())
    }
}
