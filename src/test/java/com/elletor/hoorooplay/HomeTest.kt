/*
 * Tests the home tab against the test server. play reports a game directly through the repository,
 * and home opens MainAc as the app does after login and waits for the home fragment to show a
 * given text. views, texts and find read the fragment's visible view tree. The tests check the
 * user's numbers and the challenge cards, the message badge, the challenge card, banner and
 * message taps, and that reading a message clears the badge once the screen comes back.
 */
package com.elletor.hoorooplay

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.BaseResultBean
import com.elletor.common.bean.GameReportBean
import com.elletor.common.bean.NoticeListBean
import com.elletor.common.bean.NoticeListPageBean
import com.elletor.common.http.RequestRepository
import com.elletor.common.ui.ac.CommonDanceGameH5Activity
import com.elletor.hoorooplay.ui.ac.BreakthroughDetailListCoorLayoutAc
import com.elletor.hoorooplay.ui.ac.MainAc
import com.elletor.hoorooplay.ui.ac.NotifyListAc
import com.elletor.hoorooplay.ui.fm.MainFm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import rxhttp.toAwait

class HomeTest : AppTest() {

    private fun play(gid: Long) = runBlocking {
        RequestRepository.gameReport(gid, 30, 120).toAwait<BaseBean<GameReportBean>>().await()
    }

    /** Opens MainAc as the app does after login and waits for the home tab to show [text]. */
    private fun home(text: String): Pair<ActivityController<MainAc>, MainFm> {
        MainAc.open(app)
        // setup() brings MainAc to resumed; its first MainFm is the home tab.
        val main = Robolectric.buildActivity(MainAc::class.java, shadowOf(app).nextStartedActivity).setup()
        val home = main.get().supportFragmentManager.fragments.filterIsInstance<MainFm>().first()
        waitUntil("home showing $text") { text in texts(home.requireView()) }
        return main to home
    }

    @Test
    fun homeShowsTheUsersDataAndOpensAChallenge() {
        val user = loginNewUser()
        play(101)
        val (main, home) = home("积分可领取")
        val shown = texts(home.requireView())
        // The list of visible texts is the failure message, so a failed assert shows what was on
        // screen.
        assertTrue(shown.toString(), shown.containsAll(listOf(user.nickname, "0/800", "新手闯关", "0/3", "进阶闯关", "0/2")))
        waitUntil("the unread badge") { home.mBind.tvUnRead.isShown && home.mBind.tvUnRead.text.toString() == "1" }
        home.mBind.ivMessage.performClick()
        assertEquals(NotifyListAc::class.java.name, nextStarted(main.get()).component!!.className)
        val card = find(home.mBind.rvContent) { it is TextView && it.text == "进阶闯关" }
        // Climbs from the card's title to the direct child of the RecyclerView, the row that holds
        // the click listener.
        generateSequence(card) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        val next = nextStarted(main.get())
        assertEquals(BreakthroughDetailListCoorLayoutAc::class.java.name, next.component!!.className)
        // The second card's challenge id is passed as a string extra.
        assertEquals("2", next.getStringExtra("breakId"))
        // the banner in view recommends 小星星舞: a tap opens the dance game
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val banners = home.requireView().findViewById<RecyclerView>(R.id.rvBanner)
        // Taps whatever banner page is under the centre of the banner list.
        banners.findChildViewUnder(banners.width / 2f, banners.height / 2f)!!.performClick()
        assertEquals(CommonDanceGameH5Activity::class.java.name, nextStarted(main.get()).component!!.className)

        // Position 3 of the home list brings the recent games section into view.
        home.mBind.rvContent.scrollToPosition(3)
        waitUntil("the recent games") { "小星星舞" in texts(home.requireView()) }
    }

    @Test
    fun aReachedMilestoneOutranksClaimablePointsAndAReadMessageClearsTheBadgeOnReturn() {
        loginNewUser()
        play(101)
        play(102)
        // Claims task 2's points before the home tab loads, so the claimable-points state is gone
        // when the milestone text is checked.
        runBlocking { RequestRepository.receiveTaskScore(2, 0).toAwait<BaseBean<BaseResultBean>>().await() }
        val (main, home) = home("奖励可领取")
        assertTrue("300/800" in texts(home.requireView()))
        waitUntil("the unread badge") { home.mBind.tvUnRead.isShown }

        // the welcome message is read (in the message screens), then the user comes back
        runBlocking {
            val welcome = RequestRepository.getNoticeList(3, 1, 20).toAwait<BaseBean<NoticeListPageBean>>().await().data!!.lists.first()
            RequestRepository.getNoticeDetail(welcome.id).toAwait<BaseBean<NoticeListBean>>().await()
        }
        // Pausing and resuming the activity stands in for the user returning; the badge has to
        // clear on that resume.
        main.pause().resume()
        waitUntil("the badge cleared") { !home.mBind.tvUnRead.isShown }
    }
}

/**
 * Lazy depth-first, pre-order walk of a view and every descendant. For example, root holding A
 * (which holds B) and then C yields root, A, B, C.
 */
private fun views(v: View): Sequence<View> = sequenceOf(v) +
    ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

/**
 * Only TextViews that are shown, meaning visible together with all of their ancestors, in tree
 * order.
 */
private fun texts(v: View) = views(v).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.toList()

/**
 * Throws NoSuchElementException when no view matches.
 */
private fun find(v: View, test: (View) -> Boolean) = views(v).first(test)
