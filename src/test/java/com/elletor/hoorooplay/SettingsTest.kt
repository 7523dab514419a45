/*
 * Drives the settings screen under Robolectric against the test server and checks each setting's
 * effect both on screen and in the server's user record. Each test starts from openSettings with a
 * freshly logged-in user, clicks one row, then takes the next screen from nextStarted and launch
 * or the dialog from ShadowDialog or the fragment manager. Requests finish off the main thread, so
 * results are polled with waitUntil rather than asserted at once. Where animations, countdowns or
 * fragment commits gate the next step, the main looper is advanced explicitly first.
 */
package com.elletor.hoorooplay

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.elletor.common.R as CommonR
import com.elletor.common.dia.SuperCommonDia
import com.elletor.common.http.WebUrl
import com.elletor.common.login.LoginManager
import com.elletor.hoorooplay.ui.ac.CancelAccountAc
import com.elletor.hoorooplay.ui.ac.FeedBackAc
import com.elletor.hoorooplay.ui.ac.FeedBackHisAc
import com.elletor.hoorooplay.ui.ac.LoginAc
import com.elletor.hoorooplay.ui.ac.NotifySettingAc
import com.elletor.hoorooplay.ui.ac.SettingAc
import com.elletor.hoorooplay.ui.ac.WebViewAc
import com.elletor.hoorooplay.widget.TwoBtnDialogFragment
import com.elletor.hoorooplay.widget.dia.ContactCustomerDia
import com.elletor.hoorooplay.widget.dia.DayCalDia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rxhttp.RxHttpPlugins
import java.time.Duration

/**
 * Relies on the base class for the app, the server, login and the launch, nextStarted, waitUntil
 * and serverUser helpers.
 */
class SettingsTest : ServerUserTest() {
    private fun openSettings(): SettingAc {
        loginNewUser()
        return launch(Intent(app, SettingAc::class.java))
    }

    /**
     * Each event gets its own eventTime, so the gaps between calls set the drag speed, and y is
     * fixed at the view's vertical middle so only x varies.
     */
    private fun View.touch(action: Int, x: Float, at: Long) =
        dispatchTouchEvent(MotionEvent.obtain(0, at, action, x, height / 2f, 0))

    @Test
    fun calorieGoalIsSavedOnTheServer() {
        val settings = openSettings()
        assertEquals("200千卡", settings.mBind.targetCal.getRightText())
        settings.mBind.targetCal.performClick()
        val dia = ShadowDialog.getLatestDialog() as DayCalDia
        // drag the ruler a few ticks to the left, slowly (no fling)
        val ruler = dia.findViewById<View>(R.id.ruler_weight)
        val t = SystemClock.uptimeMillis()
        ruler.touch(MotionEvent.ACTION_DOWN, 300f, t)
        ruler.touch(MotionEvent.ACTION_MOVE, 60f, t + 1000)
        ruler.touch(MotionEvent.ACTION_UP, 60f, t + 2000)
        // Reads the goal the ruler settled on; a non-numeric label would throw here rather than
        // fail an assertion.
        val goal = dia.findViewById<TextView>(R.id.weight).text.toString().trim().toInt()
        // Proves the drag actually moved the ruler away from the starting 200.
        assertNotEquals(200, goal)
        dia.findViewById<View>(R.id.tv_next).performClick()
        waitUntil("the new goal shown") { settings.mBind.targetCal.getRightText() == "${goal}千卡" }
        // The server value must match what the row shows, so the save was not only local.
        assertEquals(goal, serverUser()!!.dailyMove)
        assertFalse(dia.isShowing)
    }

    @Test
    fun notificationSwitchesUpdateTheServer() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val settings = openSettings()
        settings.mBind.notifySetting.performClick()
        val notify = launch<NotifySettingAc>(nextStarted(settings))
        waitUntil("the switches shown on") { notify.mBind.taskTips.getSwitchButton().isChecked }
        // switches set after the screen is laid out animate and, at the end, send the server's values back once
        // (set before, they flip at once and send nothing): let any such sync land before toggling
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // No running and no queued OkHttp calls means nothing is still in flight that could
        // overwrite the toggles below.
        waitUntil("the screen's own sync, if any") {
            RxHttpPlugins.getOkHttpClient().dispatcher.let { it.runningCallsCount() + it.queuedCallsCount() == 0 }
        }
        notify.mBind.taskTips.getSwitchButton().toggle(false)
        waitUntil("task reminders off on the server") { serverUser()!!.targetAlertSwitch == 0 }
        notify.mBind.notifyTips.getSwitchButton().toggle(false)
        // turning notifications off asks first; "确认关闭" sends it
        val confirm = ShadowDialog.getLatestDialog() as SuperCommonDia
        // On this dialog the button with the tvCancel id is the one that confirms turning
        // notifications off.
        confirm.findViewById<View>(CommonR.id.tvCancel).performClick()
        waitUntil("notifications off on the server") { serverUser()!!.pushSwitch == 0 }
    }

    @Test
    fun contactUsShowsTheServiceDialog() {
        val settings = openSettings()
        settings.mBind.contactUs.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ContactCustomerDia)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun feedbackNeedsTextAndShowsInTheHistory() {
        val settings = openSettings()
        settings.mBind.suggestions.performClick()
        val form = launch<FeedBackAc>(nextStarted(settings))
        form.mBind.ivSub.performClick()
        // An empty submission only shows a toast and leaves the form open.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertFalse(form.isFinishing)
        form.mBind.etFeedBack.setText("跳舞时音乐卡顿")
        form.mBind.etPhone.setText("13800000000")
        form.mBind.ivSub.performClick()
        // Submission is asynchronous, so the test waits for the form to finish before checking the
        // success toast.
        waitUntil("the form to close") { form.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())

        // The history is only reachable from a new feedback form, so one is opened again.
        settings.mBind.suggestions.performClick()
        val again = launch<FeedBackAc>(nextStarted(settings))
        again.mBind.ivHistory.performClick()
        val history = launch<FeedBackHisAc>(nextStarted(again))
        var entry: TextView? = null
        waitUntil("the history") { entry = history.mBind.rvList.getChildAt(0)?.findViewById(R.id.tvContent); entry != null }
        assertEquals("跳舞时音乐卡顿", entry!!.text.toString())
        // The new user has no other feedback, so exactly one history item is expected.
        assertEquals(1, history.mBind.rvList.adapter!!.itemCount)
    }

    @Test
    fun cancellingTheAccountEndsAtLogin() {
        val settings = openSettings()
        settings.mBind.zhuxiao.performClick()
        val cancel = launch<CancelAccountAc>(nextStarted(settings))
        // These counts come from the server's data for the new account.
        waitUntil("the account's data") { cancel.mBind.text2.text.toString() == "您在这里已度过“1”天" }
        assertEquals("在这里您解锁了“3”首曲目", cancel.mBind.text3.text.toString())
        // the button fades in at 13 s and counts down 15 s; a click before the end does nothing
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14))
        waitUntil("the countdown") { cancel.mBind.cancel.text.startsWith("确定注销（") }
        cancel.mBind.cancel.performClick()
        // The longer timeout covers the 15 s countdown.
        waitUntil("the countdown's end", timeoutMs = 30_000) { cancel.mBind.cancel.text.toString() == "确定注销" }
        // The click during the countdown started no activity.
        assertEquals(null, shadowOf(cancel).nextStartedActivity)
        cancel.mBind.cancel.performClick()
        assertEquals(LoginAc::class.java.name, nextStarted(cancel).component!!.className)
        // A null user means the account was removed on the server.
        assertEquals(null, serverUser())
    }

    @Test
    fun logoutOpensLoginWithoutTheUser() {
        val settings = openSettings()
        settings.mBind.tvTuichu.performClick()
        val dia = ShadowDialog.getLatestDialog() as SuperCommonDia
        // tvOk confirms the logout.
        dia.findViewById<View>(CommonR.id.tvOk).performClick()
        assertTrue(settings.isFinishing)
        launch<LoginAc>(nextStarted(settings))
        assertFalse(LoginManager.isLogin())
    }

    @Test
    fun withdrawingConsentTurnsItOff() {
        // Points the privacy page at the test server so the web screen loads from it.
        WebUrl.CONVENTION_PRIVACY = server.baseUrl + "notice/1"
        val settings = openSettings()
        settings.mBind.privacyPolicy.performClick()
        // Built through a controller rather than launch so the activity can be recreated below.
        val controller = Robolectric.buildActivity(WebViewAc::class.java, nextStarted(settings)).setup()
        // Takes the activity from the controller on each call, because recreation replaces the
        // instance.
        fun openDialog(): WebViewAc {
            val web = controller.get()
            var action: TextView? = null
            waitUntil("the withdraw action") { action = web.window.decorView.findViewById(R.id.tv_menu_text); action != null }
            assertEquals("撤回同意", action!!.text.toString())
            action!!.performClick()
            // Idling commits the dialog's fragment transaction, so it can be found by its "del"
            // tag.
            shadowOf(Looper.getMainLooper()).idle()
            return web
        }
        openDialog()
        // The dialog's actions are not saved with it, so after a rotation it closes rather than
        // staying open with a confirm button that does nothing.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("del"))
        val web = openDialog()
        val dia = web.supportFragmentManager.findFragmentByTag("del") as TwoBtnDialogFragment
        dia.requireView().findViewById<View>(R.id.tv_sure).performClick()
        // Waits because turning consent off goes through the server.
        waitUntil("consent off") { LoginManager.isLoginRule.value == false }
        // Withdrawing consent closes both the web screen and the settings screen.
        assertTrue(web.isFinishing && settings.isFinishing)
    }
}
