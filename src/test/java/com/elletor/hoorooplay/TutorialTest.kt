/*
 * Takes a newly logged-in user through TutorialAc. The test scrolls to the last page and then
 * drags left on rvContentParent, which finishes the tutorial and starts TutorialNextAc. There the
 * test reads the song titles, checks the flags stored locally and the server's guide-finished
 * record, and taps ivTake to reach MainAc. A second test presses back on both screens and checks
 * that neither finishes.
 */
package com.elletor.hoorooplay

import android.app.Activity
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.FinishTutorialBean
import com.elletor.common.http.RequestRepository
import com.elletor.common.login.LoginManager
import com.elletor.hoorooplay.ui.ac.MainAc
import com.elletor.hoorooplay.ui.ac.TutorialAc
import com.elletor.hoorooplay.ui.ac.TutorialNextAc
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import rxhttp.toAwait

class TutorialTest : StartAndLoginTest() {
    private fun openTutorial(): TutorialAc {
        loginNewUser()
        // musicTake is cleared first, so the later check that it is true shows the song screen set
        // it.
        LoginManager.musicTake = false
        TutorialAc.open(app)
        return launch(startedFromApp())
    }

    /** Swipes the tutorial pages right to left, past the last one. */
    private fun pullPastTheLastPage(tutorial: TutorialAc) {
        val pages = tutorial.getMBind().viewPager2
        // canScrollHorizontally(1) turning false marks the last page as settled.
        pages.scrollToPosition(pages.adapter!!.itemCount - 1)
        waitUntil("the last page") { !pages.canScrollHorizontally(1) }
        val t = SystemClock.uptimeMillis()
        val y = pages.height / 2f
        // A left drag from 90% to 10% of the width, all at one downTime t and event time t+100,
        // sent to the parent that handles the pull past the end.
        listOf(MotionEvent.ACTION_DOWN to 0.9f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_UP to 0.1f).forEach { (action, x) ->
            tutorial.getMBind().rvContentParent.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, action, pages.width * x, y, 0))
        }
    }

    /**
     * RecyclerView only binds visible rows, so the list scrolls to the row and waits for its
     * holder before reading the title.
     */
    private fun RecyclerView.title(position: Int): String {
        scrollToPosition(position)
        waitUntil("row $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString()
    }

    @Test
    fun tutorialLeadsToTheUnlockedSongsAndOnToMain() {
        val tutorial = openTutorial()
        // The tutorial has 3 pages.
        assertEquals(3, tutorial.getMBind().viewPager2.adapter!!.itemCount)
        pullPastTheLastPage(tutorial)
        val next = nextStarted(tutorial)
        assertEquals(TutorialNextAc::class.java.name, next.component!!.className)
        assertTrue(tutorial.isFinishing)

        val songs = launch<TutorialNextAc>(next)
        val list = songs.getMBind().rvMusic
        waitUntil("the unlocked songs") { list.adapter!!.itemCount > 0 }
        // a new user has the songs that neither a challenge nor membership locks
        assertEquals(listOf("小星星舞", "快乐律动", "彩虹跳跳"), (0 until list.adapter!!.itemCount).map { list.title(it) })
        // The flag is set once the song screen has loaded.
        assertTrue(LoginManager.musicTake)
        val finished = runBlocking {
            RequestRepository.getTutorialOrVipFinish().toAwait<BaseBean<FinishTutorialBean>>().await().data!!
        }
        // The server also records the guide as finished.
        assertTrue(finished.isFinishGuide)

        songs.getMBind().ivTake.performClick()
        assertEquals(MainAc::class.java.name, nextStarted(songs).component!!.className)
        // Leaving through ivTake stores isBreakPop as true before MainAc opens.
        assertTrue(LoginManager.isBreakPop())
        assertTrue(songs.isFinishing)
    }

    @Test
    fun theBackKeyDoesNotLeaveTheTutorial() {
        val tutorial = openTutorial()
        pressBack(tutorial)
        assertFalse(tutorial.isFinishing)
        pullPastTheLastPage(tutorial)
        val songs = launch<TutorialNextAc>(nextStarted(tutorial))
        pressBack(songs)
        assertFalse(songs.isFinishing)
    }

    /**
     * Sends a full down-then-up back key.
     */
    private fun pressBack(activity: Activity) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // waitUntil with a condition that always holds runs exactly one 50 ms looper idle, so any
        // handling posted by the key runs before isFinishing is read.
        waitUntil { true }
    }
}
