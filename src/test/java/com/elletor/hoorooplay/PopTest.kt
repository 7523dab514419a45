/*
 * Checks the pop-up campaign dialog, AppAdDialog, for a logged-in user. In the first test the pop
 * comes from the server and shows on the home screen after the splash. In the second it is placed
 * in SaveUtils.popList and targets one screen class. shownPop returns the latest dialog only while
 * it is an AppAdDialog that is showing, otherwise null.
 */
package com.elletor.hoorooplay

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.elletor.common.bean.PopDataBean
import com.elletor.common.constant.SaveUtils
import com.elletor.common.login.LoginManager
import com.elletor.hoorooplay.ui.ac.MainAc
import com.elletor.hoorooplay.ui.ac.NotifySettingAc
import com.elletor.hoorooplay.ui.ac.SettingAc
import com.elletor.hoorooplay.ui.ac.TaskIndexAc
import com.elletor.hoorooplay.ui.ac.WebViewAc
import com.elletor.hoorooplay.widget.AppAdDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class PopTest : ServerUserTest() {

    private fun shownPop() = (ShadowDialog.getLatestDialog() as? AppAdDialog)?.takeIf { it.isShowing }

    @Test
    fun homeCampaignOpensTheTaskPage() {
        loginNewUser()
        LoginManager.musicTake = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val main = launch<MainAc>(nextStarted(splash, MainAc::class.java))
        // The click below is made only once ivBg has its drawable.
        waitUntil("the home campaign and its image") { shownPop()?.findViewById<ImageView>(R.id.ivBg)?.drawable != null }
        shownPop()!!.findViewById<View>(R.id.ivBg).performClick()
        nextStarted(main, TaskIndexAc::class.java)
        // the server takes a clicked pop off this user's list
        waitUntil("the pop list without it") { SaveUtils.popList.isEmpty() }
    }

    @Test
    fun pagePopShowsOnlyOnItsPage() {
        loginNewUser()
        val link = server.baseUrl + "notice/1"
        // popTarget names SettingAc by its class name, so the pop must stay hidden on
        // NotifySettingAc and show on SettingAc.
        SaveUtils.popList = listOf(PopDataBean(
            id = 90, name = "活动", popType = 12, landingType = 12, landingTarget = link,
            popTarget = """{"android":{"pageType":"${SettingAc::class.java.name}"}}"""
        ))
        launch<NotifySettingAc>(Intent(app, NotifySettingAc::class.java))
        assertEquals(null, shownPop())
        val settings = launch<SettingAc>(Intent(app, SettingAc::class.java))
        val pop = shownPop()!!
        pop.findViewById<View>(R.id.ivBg).performClick()
        // The click closes the pop before its landing link opens in WebViewAc.
        assertFalse(pop.isShowing)
        val web = nextStarted(settings, WebViewAc::class.java)
        assertEquals(link, web.getStringExtra("extra_url"))
    }
}
