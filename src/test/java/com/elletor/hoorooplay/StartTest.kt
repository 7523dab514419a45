/*
 * Drives SplashActivity under Robolectric with different stored login states and checks which
 * activity it starts next. The tests first set the state that LoginManager holds: a cleared
 * session, a phone-code user from loginNewUser, or a user made through thirdPartLogin, plus the
 * musicTake and bindPhoneJump flags. Only then do they build the splash, because it reads that
 * state while starting. For a user who took the music, the test also checks that the edition
 * switches and pop list were stored by the time the splash left.
 */
package com.elletor.hoorooplay

import android.content.Intent
import android.view.View
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.UserInfo
import com.elletor.common.constant.SaveUtils
import com.elletor.common.http.RequestRepository
import com.elletor.common.login.LoginManager
import com.elletor.hoorooplay.ui.ac.LoginAc
import com.elletor.hoorooplay.ui.ac.MainAc
import com.elletor.hoorooplay.ui.ac.TutorialAc
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import rxhttp.toAwait

class StartTest : StartAndLoginTest() {
    /**
     * setup() runs the splash through create, start and resume, and nextStarted then idles the
     * main looper until it has started something. Routes that follow a server reply are caught
     * this way too.
     */
    private fun splashRoute(): Intent =
        nextStarted(Robolectric.buildActivity(SplashActivity::class.java).setup().get())

    @Test
    fun newUserGoesFromSplashToLogin() {
        // A null login clears any session an earlier test stored, so the splash sees a new user.
        LoginManager.setLogin(null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = nextStarted(splash)
        assertEquals(LoginAc::class.java.name, next.component!!.className)
        // Launching the intent shows that LoginAc can be built from exactly what the splash sent.
        launch<LoginAc>(next)
    }

    @Test
    fun loggedInUserWhoTookTheMusicGoesToMainWithSwitchesAndPops() {
        loginNewUser()
        LoginManager.musicTake = true
        // Emptying the list first means the later [1] can only have come from this start, not from
        // an earlier test.
        SaveUtils.popList = emptyList()
        assertEquals(MainAc::class.java.name, splashRoute().component!!.className)
        assertEquals("huawei", SaveUtils.editionSwitch.channel)
        assertEquals(listOf(1), SaveUtils.popList.map { it.id })
    }

    @Test
    fun loggedInUserWithoutTheMusicOrAPhoneIsRoutedToTutorialOrBinding() {
        loginNewUser()
        LoginManager.musicTake = false
        LoginManager.bindPhoneJump = false
        assertEquals(TutorialAc::class.java.name, splashRoute().component!!.className)

        // a Huawei ID user who left before binding a phone gets the bind-phone panel
        val user = runBlocking {
            // The nanoTime suffix makes the id unique, so no account from an earlier run, possibly
            // one with a phone bound, is returned.
            RequestRepository.thirdPartLogin("hw-start-${System.nanoTime()}", 4)
                .toAwait<BaseBean<UserInfo>>().await().data!!
        }
        LoginManager.setLogin(user)
        val next = splashRoute()
        assertEquals(LoginAc::class.java.name, next.component!!.className)
        val login = launch<LoginAc>(next)
        assertEquals(View.VISIBLE, login.getMBind().clThirdLoginSucContainer.visibility)
        assertEquals("华为已成功登录", login.getMBind().tvThirdSuc.text.toString())
        // The session stays stored while LoginAc shows the bind-phone panel.
        assertTrue(LoginManager.isLogin())
    }
}
