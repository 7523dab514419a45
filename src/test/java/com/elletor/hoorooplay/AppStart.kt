/*
 * Drives the app through its whole first run under Robolectric, from the splash screen through
 * login, consent, code entry, the tutorial and the song pick to the main screen and its tabs. Each
 * step finds the next activity with nextStarted, launches it and acts on its views, so the steps
 * must run in this order. show, together with the file-level dir and count, writes each screen as
 * a numbered PNG. waitUntil and settle give the asynchronous requests to the test server time to
 * return before a screen is drawn or used.
 */
package com.elletor.hoorooplay

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.elletor.hoorooplay.ui.ac.LoginAc
import com.elletor.hoorooplay.ui.ac.MainAc
import com.elletor.hoorooplay.ui.ac.TutorialAc
import com.elletor.hoorooplay.ui.ac.TutorialNextAc
import com.elletor.hoorooplay.ui.ac.VerificationCodeAc
import com.elletor.hoorooplay.ui.dialog.LoginCertificationDialog
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (README, "Start"): `mvn -B test -Pstart`. Starts the app from its launcher activity under
 * Robolectric against the local server, takes a new user through login and the tutorial to the main screen and its
 * tabs, as a person would, and writes a PNG of each screen reached to target/screens/. Only the start profile runs it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {
    /**
     * Output folder, taken from the screens.dir system property and otherwise target/screens; it
     * is created when the test object is built, so show can write into it.
     */
    private val dir = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }
    /**
     * Advanced before each write, so file names sort in the order the screens were reached.
     */
    private var count = 0

    /**
     * Waits until the window's decor view has a width, draws it into an ARGB_8888 bitmap of its
     * own size and writes that bitmap as a lossless PNG.
     */
    private fun show(activity: Activity, name: String = activity.javaClass.simpleName) {
        waitUntil("${activity.javaClass.simpleName} laid out", 2_000) { activity.window.decorView.width > 0 }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // For example, the third screen shown under the name MainAc-home becomes
        // 03-MainAc-home.png.
        val file = File(dir, "%02d-%s.png".format(++count, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("app: showing ${activity.javaClass.name} -> $file")
    }

    /** Lets the screen's requests come back and its views settle for a second. */
    private fun settle() {
        // The condition checks only the clock, so this always waits a full second, whatever the
        // screen is doing.
        val end = System.currentTimeMillis() + 1_000
        waitUntil { System.currentTimeMillis() > end }
    }

    @Test
    fun start() {
        println("app: server at ${server.baseUrl}")
        // setup() creates, starts and resumes the splash activity; the activity it starts next is
        // the login screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(splash)
        val login = launch<LoginAc>(nextStarted(splash))
        show(login)
        login.getMBind().etLoginPhoneInput.setText(TestServer.newPhone())
        login.getMBind().ivNext.performClick()
        // Agrees in the most recently shown consent dialog; without this step the verification
        // screen is never started.
        ShadowDialog.getShownDialogs().filterIsInstance<LoginCertificationDialog>().last()
            .findViewById<View>(R.id.tv_agree).performClick()
        val verify = launch<VerificationCodeAc>(nextStarted(login))
        show(verify)
        ((verify.getMBind().vcivCode.getChildAt(0) as ViewGroup).getChildAt(0) as EditText).setText(server.lastCode)
        val tutorial = launch<TutorialAc>(nextStarted(verify))
        val pages = tutorial.getMBind().viewPager2
        waitUntil("the first tutorial picture") {
            pages.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ImageView>(R.id.ivPic)?.drawable != null
        }
        show(tutorial)
        // swipe past the last tutorial page
        pages.scrollToPosition(pages.adapter!!.itemCount - 1)
        // The pager can no longer scroll right once it reaches its last page.
        waitUntil("the last page") { !pages.canScrollHorizontally(1) }
        val t = SystemClock.uptimeMillis()
        // A synthetic leftward swipe at mid height: down at 90% of the width, a move to 50% and up
        // at 10%, all with the same down time. It is dispatched to the parent container, and
        // dragging past the last page starts the song screen.
        listOf(MotionEvent.ACTION_DOWN to 0.9f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_UP to 0.1f).forEach { (action, x) ->
            tutorial.getMBind().rvContentParent.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, action, pages.width * x, pages.height / 2f, 0))
        }
        val songs = launch<TutorialNextAc>(nextStarted(tutorial))
        waitUntil("the unlocked songs") { songs.getMBind().rvMusic.adapter!!.itemCount > 0 }
        show(songs)
        songs.getMBind().ivTake.performClick()
        val main = launch<MainAc>(nextStarted(songs))
        settle()
        show(main, "MainAc-home")
        // The tabs are bottom bar children 1 and 2; child 0, home, has already been shown.
        listOf("songs", "vip").forEachIndexed { i, tab ->
            main.getMBind().bottomNavigationViewLinear.getChildAt(i + 1).performClick()
            settle()
            show(main, "MainAc-$tab")
        }
    }
}
