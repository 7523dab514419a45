/*
 * Opens MainAc and checks what its VIP tab shows. A plain new user sees NotVipFm, whose open
 * button starts the member center. A user whose month order was created, paid on the server and
 * delivered through orderRecharge sees GameFm and can switch to FitFm. vipPage finds the page that
 * is resumed and visible among VipFm's child fragments, and then waits for a given text in it. The
 * views and texts helpers walk the view tree, so the checks can read text from any page.
 */
package com.elletor.hoorooplay

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.EditionSwitchBean
import com.elletor.common.bean.FinishTutorialBean
import com.elletor.common.bean.OrderRechargeBean
import com.elletor.common.bean.WechatAliPayResultBean
import com.elletor.common.constant.SaveUtils
import com.elletor.common.http.RequestRepository
import com.elletor.common.login.LoginManager
import com.elletor.common.login.isVip
import com.elletor.hoorooplay.ui.ac.MainAc
import com.elletor.hoorooplay.ui.ac.UserMemberCenterAc
import com.elletor.hoorooplay.ui.fm.FitFm
import com.elletor.hoorooplay.ui.fm.FitSubFm
import com.elletor.hoorooplay.ui.fm.GameFm
import com.elletor.hoorooplay.ui.fm.GameSubFm
import com.elletor.hoorooplay.ui.fm.NotVipFm
import com.elletor.hoorooplay.ui.fm.VipFm
import com.elletor.hoorooplay.widget.dia.VipGetTipsDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rxhttp.RxHttpPlugins
import rxhttp.toAwait

class VipTest : AppTest() {

    /** A new user who bought a month of membership: the order is paid at the store and delivered. */
    private fun loginVipUser(): Unit = runBlocking {
        val user = loginNewUser()
        val order = RequestRepository.createVipOrder("vip_month", 18).toAwait<BaseBean<WechatAliPayResultBean>>().await().data!!
        server.payOrder(order.tradeNo)
        RequestRepository.orderRecharge(app.packageName, order.tradeNo, "vip_month", "purchase", user.uid.toString(), user.token)
            .toAwait<BaseBean<OrderRechargeBean>>().await()
        // vipDialog stays false for the test that waits for VipGetTipsDialog; the paging test sets
        // it to true.
        LoginManager.vipDialog = false
    }

    /** Taps the VIP tab once the account (VIP or not) is in, and waits for its page [T] to show [text]. */
    private inline fun <reified T : Fragment> vipPage(text: String, vip: Boolean = false): Pair<MainAc, T> {
        // the app's start keeps the edition switches (gameSwitch picks the games page for a VIP)
        SaveUtils.editionSwitch = runBlocking { RequestRepository.getEditionSwitch("4.1.0").toAwait<EditionSwitchBean>().await() }
        MainAc.open(app)
        val main = launch<MainAc>(shadowOf(app).nextStartedActivity)
        // The tab's page depends on the account, so the test waits until the loaded account's VIP
        // state is the expected one.
        waitUntil("the account") { isVip() == vip }
        // As used here, child 2 of the bottom bar is the VIP tab.
        main.mBind.bottomNavigationViewLinear.getChildAt(2).performClick()
        val vip = main.supportFragmentManager.fragments.filterIsInstance<VipFm>().first()
        var page: T? = null
        waitUntil("$text on the VIP tab") {
            // VipFm can hold more than one page, such as GameFm and FitFm; only a resumed fragment
            // whose view is shown counts.
            page = vip.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isResumed && it.view?.isShown == true }
            page?.view?.let { text in texts(it) } == true
        }
        return main to page!!
    }

    @Test
    fun nonVipUserSeesWhatMembershipUnlocks() {
        loginNewUser()
        val (main, page) = vipPage<NotVipFm>("解锁专属VIP曲目")
        // The list of texts is the failure message, so a miss shows what the page did show.
        assertTrue(texts(page.requireView()).toString(), texts(page.requireView()).containsAll(listOf("星光舞台", "解锁体感健身运动", "晨间唤醒")))
        page.mBind.ivOpen.performClick()
        assertEquals(UserMemberCenterAc::class.java.name, nextStarted(main).component!!.className)
    }

    @Test
    fun vipUserGetsGamesAndCanSwitchToFitness() {
        loginVipUser()
        val (main, games) = vipPage<GameFm>("跳跳球", vip = true)
        waitUntil("the VIP tips") { ShadowDialog.getShownDialogs().any { it is VipGetTipsDialog && it.isShowing } }
        // The server records the VIP pop as finished once the tips have shown.
        assertTrue(runBlocking { RequestRepository.getTutorialOrVipFinish().toAwait<BaseBean<FinishTutorialBean>>().await() }.data!!.isFinishVipPop)
        assertTrue(texts(games.requireView()).containsAll(listOf("全部", "训练", "益智", "消除")))
        // ivGameBtn switches the VIP tab from games to fitness.
        games.mBind.ivGameBtn.performClick()
        val vip = main.supportFragmentManager.fragments.filterIsInstance<VipFm>().first()
        var fit: FitFm? = null
        waitUntil("the fitness page") {
            fit = vip.childFragmentManager.fragments.filterIsInstance<FitFm>().firstOrNull { it.isResumed }
            fit?.view?.let { "晨间唤醒" in texts(it) } == true
        }
        // the first category's courses sorted by time, longest first: 燃脂冲刺 (15:00) before 晨间唤醒 (10:00)
        val burn = fit!!.childFragmentManager.fragments.filterIsInstance<FitSubFm>().first { it.isResumed }
        // Taps the third child of the sub tab layout; the wait below checks the order described in
        // the comment above.
        burn.mBind.dslTablayoutSub.getChildAt(2).performClick()
        waitUntil("the longest course first") {
            // If 晨间唤醒 is missing, indexOf gives -1 and the range 0 until -1 is empty, so the check
            // fails. If 燃脂冲刺 is at 2 and 晨间唤醒 at 5, 2 is in 0 until 5 and the check holds.
            texts(burn.mBind.rvContent).let { it.indexOf("燃脂冲刺") in 0 until it.indexOf("晨间唤醒") && "15:00" in it }
        }
    }

    @Test
    fun gamesComeInPagesAndByCategory() {
        loginVipUser()
        LoginManager.vipDialog = true
        val (_, games) = vipPage<GameFm>("跳跳球", vip = true)
        val all = games.childFragmentManager.fragments.filterIsInstance<GameSubFm>().first { it.isResumed }
        // Row 19 is scrolled into view so that it is bound; the first page ends with 找不同, and 闪避球
        // is not there yet.
        all.mBind.rvContent.scrollToPosition(19)
        waitUntil("the end of the first page") { "找不同" in texts(all.requireView()) }
        assertTrue("闪避球" !in texts(all.requireView()))
        all.mBind.smartRefreshLayout.autoLoadMore()
        // The scroll is repeated inside the wait because row 21 only exists once the second page
        // has arrived.
        waitUntil("the second page") { all.mBind.rvContent.scrollToPosition(21); "闪避球" in texts(all.requireView()) }

        views(games.mBind.dslTablayout).first { it is TextView && it.text == "益智" }.performClick()
        waitUntil("the puzzle games") {
            // The puzzle category is a different GameSubFm from the all-games one, so the
            // all-games fragment is skipped by identity.
            games.childFragmentManager.fragments.filterIsInstance<GameSubFm>().firstOrNull { it.isResumed && it !== all }
                ?.view?.let { texts(it).containsAll(listOf("记忆翻牌", "颜色配对", "拼图乐园")) && "跳跳球" !in texts(it) } == true
        }
        // back on all games, both pages are kept once
        val rows = all.mBind.rvContent.adapter!!.itemCount
        views(games.mBind.dslTablayout).first { it is TextView && it.text == "全部" }.performClick()
        waitUntil("all games again, with no request left") {
            // The wait goes on until the shared OkHttp client has no running or queued call, so a
            // reload, if any, has finished.
            all.isResumed && RxHttpPlugins.getOkHttpClient().dispatcher.let { it.runningCallsCount() + it.queuedCallsCount() == 0 }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The same count shows the pages were neither loaded twice nor dropped.
        assertEquals(rows, all.mBind.rvContent.adapter!!.itemCount)
    }
}

/**
 * Lazily yields a view and then all its descendants, depth first, in child order; a non-group
 * yields only itself.
 */
private fun views(v: View): Sequence<View> = sequenceOf(v) +
    ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

/**
 * Keeps only TextViews for which isShown holds (the view and all its ancestors visible), in tree
 * order.
 */
private fun texts(v: View) = views(v).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.toList()
