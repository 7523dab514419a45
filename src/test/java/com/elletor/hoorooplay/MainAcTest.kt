/*
 * Logs in a fresh user and drives MainAc through Robolectric activity controllers, checking which
 * pager page each entry intent selects. openMain calls MainAc.open, builds MainAc with the intent
 * from startedFromApp() and runs setup. Each test therefore holds a controller that can later
 * deliver newIntent or recreate the screen. The tests cover the bottom bar, intents carrying a
 * page and a category, a recreation, and the back-press exit window.
 */
package com.elletor.hoorooplay

import com.elletor.common.bean.UserAccountBean
import com.elletor.common.login.LoginManager
import com.elletor.hoorooplay.ui.ac.MainAc
import com.elletor.hoorooplay.ui.fm.MusicFm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

class MainAcTest : StartAndLoginTest() {
    private fun openMain(): ActivityController<MainAc> {
        loginNewUser()
        LoginManager.musicTake = true
        MainAc.open(app)
        return Robolectric.buildActivity(MainAc::class.java, startedFromApp()).setup()
    }

    @Test
    fun tabsRouteByPageTypeAndTheAccountIsRefreshed() {
        // A stale VIP account is set before the screen opens. The wait below can then only pass
        // once the screen has replaced it with the server's non-VIP account.
        LoginManager.userAccountLive.value = UserAccountBean(vipDeadline = 1L, isVip = true)  // left from another session
        val controller = openMain()
        val main = controller.get()
        val b = main.getMBind()
        assertEquals(0, b.viewPager.currentItem)
        waitUntil("the account from the server") { LoginManager.userAccountLive.value?.isVip == false }

        b.bottomNavigationViewLinear.getChildAt(2).performClick()
        assertEquals(2, b.viewPager.currentItem)

        // MainAc is single-task: opening it again on the music tab's category 42 ("流行") reaches onNewIntent
        MainAc.open(app, "1", "42")
        controller.newIntent(startedFromApp())
        assertEquals(1, b.viewPager.currentItem)
        val music = main.supportFragmentManager.fragments.filterIsInstance<MusicFm>().single()
        // Category 42 must land on page 3 of the inner pager. That is 流行's place in the tab order
        // 全部, VIP, 儿歌, 流行, 经典 that MusicTest checks.
        waitUntil("the category page") { music.view != null && music.getMBind().viewPager2.currentItem == 3 }

        MainAc.open(app, "0")
        controller.newIntent(startedFromApp())
        assertEquals(0, b.viewPager.currentItem)
    }

    @Test
    fun tabsStillRouteAfterTheScreenIsRecreated() {
        val controller = openMain()
        controller.recreate()
        MainAc.open(app, "1", "42")
        controller.newIntent(startedFromApp())
        // After recreate the controller holds a new activity, so main is read only now, from the
        // new instance.
        val main = controller.get()
        assertEquals(1, main.getMBind().viewPager.currentItem)
        val music = main.supportFragmentManager.fragments.filterIsInstance<MusicFm>().single()
        waitUntil("the category page") { music.view != null && music.getMBind().viewPager2.currentItem == 3 }
    }

    @Test
    fun onlyASecondBackWithinThreeSecondsLeaves() {
        val main = openMain().get()
        main.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // 3,100 ms is past the three-second window, so the next press counts as a first press
        // again. Only the third press finishes the screen.
        Thread.sleep(3_100)  // the screen reads the wall clock
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
