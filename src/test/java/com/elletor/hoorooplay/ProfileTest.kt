/*
 * Edits the profile on EditUserInfoAc for a freshly logged-in user and checks each change on
 * screen and on the server through serverUser. Gender goes through UserGenderDia and the avatar
 * through setHead with a file path. The nickname goes through ChangeNicknameAc, and the phone
 * through SettingBindPhoneActivity with a sent code. toastIs waits for a toast text rather than
 * reading it once, for results that arrive after a request.
 */
package com.elletor.hoorooplay

import android.content.Intent
import android.view.View
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.UserInfo
import com.elletor.common.http.RequestRepository
import com.elletor.common.login.LoginManager
import com.elletor.hoorooplay.ui.ac.ChangeNicknameAc
import com.elletor.hoorooplay.ui.ac.EditUserInfoAc
import com.elletor.hoorooplay.ui.ac.SettingBindPhoneActivity
import com.elletor.hoorooplay.widget.dia.UserGenderDia
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rxhttp.toAwait
import java.io.File
import java.net.URL

class ProfileTest : ServerUserTest() {
    private fun openProfile(): EditUserInfoAc = launch(Intent(app, EditUserInfoAc::class.java))

    private fun toastIs(text: String) = waitUntil("the toast $text") { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun genderIsSavedOnTheServer() {
        loginNewUser()
        val profile = openProfile()
        profile.mBind.gender.performClick()
        val dia = ShadowDialog.getLatestDialog() as UserGenderDia
        dia.findViewById<View>(R.id.rlWoMan).performClick()
        dia.findViewById<View>(R.id.tvOk).performClick()
        // The new gender text appears only after the save, so the toast is read after this wait.
        waitUntil("the new gender shown") { profile.mBind.gender.getRightText() == "女" }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertEquals(2, serverUser()!!.gender)
    }

    @Test
    fun avatarIsUploadedAndSaved() {
        loginNewUser()
        val profile = openProfile()
        // These same bytes are later read back from the saved URL and compared one by one.
        val picture = byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10, 0, 1, 2, 3)
        // the path the picker hands back
        profile.setHead(File(app.cacheDir, "head.png").apply { writeBytes(picture) }.path)
        // The URL must lie under the test server's files/ path, which shows the upload replaced
        // the previous avatar URL.
        waitUntil("the new avatar") { LoginManager.getUserInfo()!!.imageurl.startsWith(server.baseUrl + "files/") }
        val url = LoginManager.getUserInfo()!!.imageurl
        assertEquals(url, serverUser()!!.imageurl)
        assertArrayEquals(picture, URL(url).readBytes())
        // a picture that can't be read is not saved
        profile.setHead(File(app.cacheDir, "gone.png").path)
        // gone.png is never written, so setHead gets a path with no file and must report the
        // upload failure.
        toastIs("上传失败，请重试")
    }

    @Test
    fun nicknameIsSavedOnTheServer() {
        loginNewUser()
        // Gender 2 is saved first so the nickname change can be checked not to reset it.
        runBlocking { RequestRepository.updateDetail(gender = 2).toAwait<BaseBean<UserInfo>>().await() }
        val profile = openProfile()
        profile.mBind.nickName.performClick()
        val change = launch<ChangeNicknameAc>(nextStarted(profile))
        // Whitespace alone counts as no nickname.
        change.mBind.etChangeNickname.setText("  ")
        change.mBind.tvOk.performClick()
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast())
        change.mBind.etChangeNickname.setText("跳舞小达人")
        change.mBind.tvOk.performClick()
        waitUntil("the screen to close") { change.isFinishing }
        assertEquals("跳舞小达人", serverUser()!!.nickname)
        assertEquals("the gender stays", 2, serverUser()!!.gender)
        waitUntil("the profile to show it") { profile.mBind.nickName.getRightText() == "跳舞小达人" }
    }

    @Test
    fun phoneIsBoundWithItsCode() {
        // a Huawei ID user has no phone
        LoginManager.setLogin(runBlocking {
            // A third-party login with a name made unique by nanoTime gives a new account that has
            // no phone.
            RequestRepository.thirdPartLogin("hw${System.nanoTime()}", 4).toAwait<BaseBean<UserInfo>>().await().data
        })
        val profile = openProfile()
        waitUntil("the unbound phone") { profile.mBind.phone.getRightText() == "未绑定" }
        profile.mBind.phone.performClick()
        val bind = launch<SettingBindPhoneActivity>(nextStarted(profile))
        // Seven digits are rejected before any code is sent.
        bind.mBind.etLoginPhoneInput.setText("1380000")
        bind.mBind.tvLoginVerifyBtn.performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        val phone = TestServer.newPhone()
        bind.mBind.etLoginPhoneInput.setText(phone)
        bind.mBind.tvLoginVerifyBtn.performClick()
        // The verify button turning disabled marks that the code request went out.
        waitUntil("the code sent") { !bind.mBind.tvLoginVerifyBtn.isEnabled }
        val code = server.lastCode!!
        // Chooses a six-digit code that always differs from the real one: 222222 if the server
        // sent 111111, otherwise 111111.
        bind.mBind.etLoginVerifyInput.setText(if (code == "111111") "222222" else "111111")
        bind.mBind.tvLoginPhoneInputNext.performClick()
        toastIs("验证码错误")
        assertFalse(bind.isFinishing)
        bind.mBind.etLoginVerifyInput.setText(code)
        bind.mBind.tvLoginPhoneInputNext.performClick()
        waitUntil("the bind to finish") { bind.isFinishing }
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
        assertEquals(phone, serverUser()!!.mobile)
        assertEquals(phone, LoginManager.getMobile())
    }
}
