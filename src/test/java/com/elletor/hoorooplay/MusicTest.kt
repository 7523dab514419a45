/*
 * Exercises the song library on MainAc page 1: category tabs, each category's song page, sort
 * tabs, and what tapping a VIP or challenge-locked song opens. library opens MainAc through
 * MainAc.open and waits for the category tabs. tab clicks one and waits for the matching page to
 * be resumed and to show a given song. titles and itemWith read a page's adapter and its rows. The
 * file-level views and texts helpers walk the view tree, so tabs and rows are found by their
 * visible text.
 */
package com.elletor.hoorooplay

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elletor.hoorooplay.ui.ac.BreakthroughDetailListCoorLayoutAc
import com.elletor.hoorooplay.ui.ac.MainAc
import com.elletor.hoorooplay.ui.ac.UserMemberCenterAc
import com.elletor.hoorooplay.ui.fm.MusicFm
import com.elletor.hoorooplay.ui.fm.MusicSubFm
import com.elletor.hoorooplay.widget.UnlockBreakDialog
import com.elletor.hoorooplay.widget.UnlockMusicDialog
import com.elletor.hoorooplay.widget.dia.ToupingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MusicTest : AppTest() {

    /** Opens the song library as a push or the home footer does (MainAc page 1). */
    private fun library(): Pair<MainAc, MusicFm> {
        MainAc.open(app, "1")
        val main = launch<MainAc>(shadowOf(app).nextStartedActivity)
        val music = main.supportFragmentManager.fragments.filterIsInstance<MusicFm>().first()
        waitUntil("the categories") { music.mBind.dslTablayout.childCount > 2 }
        return main to music
    }

    /** Taps the category tab [name] and waits for its page to show [song]. */
    private fun MusicFm.tab(name: String, song: String): MusicSubFm {
        // If no tab shows name, first throws, failing the test rather than tapping another tab.
        val tabs = mBind.dslTablayout
        (0 until tabs.childCount).map { tabs.getChildAt(it) }.first { texts(it).contains(name) }.performClick()
        var page: MusicSubFm? = null
        waitUntil("$name showing $song") {
            // The page must also be resumed. Neighbouring pages already exist with their views, so
            // matching on the category name alone could return a page the pager has not brought
            // forward.
            page = mFragments.firstOrNull { it.categoryName == name && it.isResumed }
            page?.view?.let { song in texts(it) } == true
        }
        // page is set inside the wait, and the wait only returns once that page is non-null and
        // shows the song.
        return page!!
    }

    /**
     * Titles come from the adapter's data, so they include songs that are not laid out on screen.
     */
    private fun titles(page: MusicSubFm) = page.ad.data.map { it.gname }

    @Test
    fun libraryShowsCategoriesAndSongsAndSendsVipSongsToTheMemberCentre() {
        loginNewUser()
        val (main, music) = library()
        val tabs = music.mBind.dslTablayout
        // Each tab's label is its first shown text.
        assertEquals(listOf("全部", "VIP", "儿歌", "流行", "经典"), (0 until tabs.childCount).map { texts(tabs.getChildAt(it)).first() })
        val all = music.tab("全部", "小星星舞")
        assertEquals(listOf("小星星舞", "快乐律动", "彩虹跳跳"), titles(all).take(3))

        music.mBind.ivTouping.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ToupingDialog)
        ShadowDialog.getLatestDialog().dismiss()

        val vip = music.tab("VIP", "星光舞台")
        itemWith(vip, "星光舞台").performClick()
        val next = nextStarted(main)
        assertEquals(UserMemberCenterAc::class.java.name, next.component!!.className)
        assertEquals("109", next.getStringExtra("game_id"))
    }

    @Test
    fun sortTabsKeepLockedSongsLastAndTurnTheDirection() {
        loginNewUser()
        val (_, music) = library()
        val all = music.tab("全部", "小星星舞")
        val hard = all.mBind.dslTablayoutSub.getChildAt(2)
        hard.performClick()
        // Tapping the third sort tab twice gives two different orders. In both, 星光舞台 and 热力全开 keep
        // the last two places while the other eight are rearranged.
        assertEquals(listOf("快乐律动", "彩虹跳跳", "小星星舞", "冠军之舞", "太空漫步", "节奏大师", "森林派对", "海洋之歌", "热力全开", "星光舞台"), titles(all))
        hard.performClick()
        assertEquals(listOf("小星星舞", "快乐律动", "彩虹跳跳", "森林派对", "海洋之歌", "太空漫步", "节奏大师", "冠军之舞", "星光舞台", "热力全开"), titles(all))
    }

    @Test
    fun songsLockedBehindAChallengeShowTheirUnlockDialogs() {
        loginNewUser()
        val (main, music) = library()
        // 太空漫步 is the third level of 新手闯关, locked until the second is passed
        itemWith(music.tab("经典", "太空漫步"), "太空漫步").performClick()
        waitUntil("the unlock dialog") { ShadowDialog.getLatestDialog() is UnlockMusicDialog }
        val unlock = ShadowDialog.getLatestDialog()
        assertEquals("完成“新手闯关-2”解锁", unlock.findViewById<TextView>(R.id.tvDesc).text.toString())
        unlock.findViewById<View>(R.id.tvNext).performClick()
        val next = nextStarted(main)
        assertEquals(BreakthroughDetailListCoorLayoutAc::class.java.name, next.component!!.className)
        assertEquals("1", next.getStringExtra("breakId"))

        // 森林派对 is the challenge's first level, playable now
        itemWith(music.tab("儿歌", "森林派对"), "森林派对").performClick()
        waitUntil("the challenge dialog") { ShadowDialog.getLatestDialog() is UnlockBreakDialog }
        assertEquals("新手闯关", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun theNeighbouringCategoryShowsItsSongsAfterATap() {
        loginNewUser()
        val (_, music) = library()
        // a tab next to the current one: both pages are already laid out, the pager must still resume 儿歌
        music.tab("流行", "快乐律动")
        assertEquals(listOf("小星星舞", "森林派对", "节奏大师", "星光舞台"), titles(music.tab("儿歌", "小星星舞")))
    }

    /**
     * Starts at the first TextView in the list whose text equals title. It then climbs the parents
     * to the view whose parent is the RecyclerView, which is the row to tap. A title that is not
     * among the laid-out rows makes first throw.
     */
    private fun itemWith(page: MusicSubFm, title: String): View =
        generateSequence(views(page.mBind.rvContentList).first { it is TextView && it.text == title }) { it.parent as? View }
            .first { it.parent is RecyclerView }
}

/**
 * Yields v and then all its descendants depth first, each parent before its children, lazily, so a
 * search stops at its first match.
 */
private fun views(v: View): Sequence<View> = sequenceOf(v) +
    ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

/**
 * Only shown TextViews count, in tree order, so a hidden label never matches a tab or a song.
 */
private fun texts(v: View) = views(v).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.toList()
