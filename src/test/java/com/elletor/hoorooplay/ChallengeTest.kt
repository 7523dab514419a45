/*
 * Tests the challenge detail screen against the test server. challenge opens the screen through
 * its public open method and waits for a named level to appear. levels reads the level names in
 * view-tree order, and level finds the clickable row of one of them. The tests check the level
 * order for a new user, the locked-level toast, the game launch from the playable level, the
 * reordering after a passed level and the error shown for an unknown challenge.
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
import com.elletor.common.http.RequestRepository
import com.elletor.common.ui.ac.CommonDanceGameH5Activity
import com.elletor.hoorooplay.ui.ac.BreakthroughDetailListCoorLayoutAc
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rxhttp.toAwait

class ChallengeTest : AppTest() {

    /** Opens the challenge as its home card does, and waits for its levels to show [level]. */
    private fun challenge(breakId: String, level: String): BreakthroughDetailListCoorLayoutAc {
        BreakthroughDetailListCoorLayoutAc.open(app, breakId, "新手闯关", "首页", "首页闯关卡片", "舞蹈")
        // The screen is started by the open call above and launched from the app's next started
        // intent.
        val detail = launch<BreakthroughDetailListCoorLayoutAc>(shadowOf(app).nextStartedActivity)
        waitUntil("the level $level") { level in levels(detail) }
        return detail
    }

    /**
     * Every TextView with the id ivName in the list, in depth-first order, which matches the order
     * of the rows on screen.
     */
    private fun levels(detail: BreakthroughDetailListCoorLayoutAc) =
        views(detail.mBind.rvContentList).filter { it.id == R.id.ivName }.map { (it as TextView).text.toString() }.toList()

    /**
     * Finds the first TextView whose text equals name and climbs its parents to the direct child
     * of the RecyclerView, the row that takes the click. It throws if no such text is shown.
     */
    private fun level(detail: BreakthroughDetailListCoorLayoutAc, name: String): View =
        generateSequence(views(detail.mBind.rvContentList).first { it is TextView && it.text == name }) { it.parent as? View }
            .first { it.parent is RecyclerView }

    @Test
    fun challengeShowsItsLevelsAndOpensOnlyThePlayableOne() {
        loginNewUser()
        // Granted before the level tap, so opening the game is not held up by a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val detail = challenge("1", "森林派对")
        assertEquals(listOf("森林派对", "海洋之歌", "太空漫步"), levels(detail))

        level(detail, "海洋之歌").performClick()
        assertEquals("请先完成前置曲目", ShadowToast.getTextOfLatestToast())
        // The locked level opened nothing.
        assertNull(shadowOf(detail).nextStartedActivity)

        level(detail, "森林派对").performClick()
        val game = nextStarted(detail)
        assertEquals(CommonDanceGameH5Activity::class.java.name, game.component!!.className)
    }

    @Test
    fun aPassedLevelMovesLastAndUnlocksTheNext() {
        loginNewUser()
        runBlocking {
            // Starts and reports a game directly through the repository, as the game screen would,
            // so the server counts that level as passed before the screen loads.
            RequestRepository.breakStart(104, 1).toAwait<BaseBean<BaseResultBean>>().await()
            RequestRepository.gameReport(104, 40, 150).toAwait<BaseBean<GameReportBean>>().await()
        }
        val detail = challenge("1", "海洋之歌")
        // The passed level moves from first to last, and the next level now leads.
        assertEquals(listOf("海洋之歌", "太空漫步", "森林派对"), levels(detail))
    }

    @Test
    fun anUnknownChallengeIsReported() {
        loginNewUser()
        BreakthroughDetailListCoorLayoutAc.open(app, "99", "", "首页", "首页闯关卡片", "舞蹈")
        launch<BreakthroughDetailListCoorLayoutAc>(shadowOf(app).nextStartedActivity)
        // The unknown id 99 yields no screen content, only the toast, so the test waits for the
        // toast text.
        waitUntil("the error") { ShadowToast.getTextOfLatestToast() == "闯关不存在" }
    }
}

/**
 * Lazy depth-first, pre-order walk of a view and every descendant. For example, a root holding A
 * (which holds B) and then C yields root, A, B, C.
 */
private fun views(v: View): Sequence<View> = sequenceOf(v) +
    ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())
