/*
 * Checks the message screens against the test server for a freshly logged-in user. The first test
 * follows one welcome message from the list to its detail and claims its gift through the tips
 * screen. It then reads the notice and the task points back over RequestRepository and sees the
 * list row lose its gift icon. The second test opens the notice centre, finds the 系统 type by its
 * name and opens that type's list. Rows come from the shared row helper, which scrolls to a
 * position and waits until it is laid out.
 */
package com.elletor.hoorooplay

import android.content.Intent
import android.widget.TextView
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.NoticeListBean
import com.elletor.common.bean.TaskItemBean
import com.elletor.common.http.RequestRepository
import com.elletor.hoorooplay.ada.NoticeIndexAda
import com.elletor.hoorooplay.ada.NoticeListAda
import com.elletor.hoorooplay.ada.NotifyListAda
import com.elletor.hoorooplay.databinding.ItemNotifyListBinding
import com.elletor.hoorooplay.ui.ac.NoticeIndexAc
import com.elletor.hoorooplay.ui.ac.NoticeListAc
import com.elletor.hoorooplay.ui.ac.NotifyDetailAc
import com.elletor.hoorooplay.ui.ac.NotifyListAc
import com.elletor.hoorooplay.ui.ac.TaskTakeTipsAc
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import rxhttp.toAwait

class MessageTest : PaymentAndRewardsTest() {
    /**
     * Compares the resource id the button's drawable was created from, so the take and taken
     * states are told apart by their mipmap ids.
     */
    private fun giftButton(detail: NotifyDetailAc) = shadowOf(detail.mBind.ivBtn.drawable).createdFromResId

    @Test
    fun giftOfAMessageIsClaimedOnce() {
        loginNewUser()
        // the home page's message icon
        val list = launch<NotifyListAc>(Intent(app, NotifyListAc::class.java))
        waitUntil("the messages") { (list.mBind.rvList.adapter as NotifyListAda).data.size == 1 }
        val row = ItemNotifyListBinding.bind(list.mBind.rvList.row(0))
        assertEquals("欢迎加入", row.tvTitle.text.toString())
        assertTrue(row.ivGift.isShown)

        row.root.performClick()
        val detail = launch<NotifyDetailAc>(nextStarted(list))
        waitUntil("the gift shown") { detail.mBind.rclBottom.isShown }
        assertEquals(R.mipmap.notify_take_gift_btn, giftButton(detail))

        detail.mBind.ivBtn.performClick()
        val tips = launch<TaskTakeTipsAc>(nextStarted(detail))
        assertEquals("您获得了“100积分”", tips.mBind.ivTitle.text.toString())
        waitUntil("the button turned to taken") { giftButton(detail) == R.mipmap.notify_taked_gift_btn }
        // a second tap claims nothing
        detail.mBind.ivBtn.performClick()
        // No activity started by the second tap shows the gift cannot be claimed twice from this
        // screen.
        assertNull(shadowOf(detail).nextStartedActivity)

        // the server recorded the claim: the notice is taken and its 100 points counted
        val notice = runBlocking {
            // data!! fails the test if the server returns no notice.
            RequestRepository.getNoticeDetail(detail.noticeId.toInt()).toAwait<BaseBean<NoticeListBean>>().await().data!!
        }
        assertEquals(2, notice.awardReceiveState)
        val points = runBlocking { RequestRepository.getTaskTopList().toAwait<BaseBean<List<TaskItemBean>>>().await().data!! }
        // The first entry of the task top list must carry the 100 points of the claimed gift.
        assertEquals(100, points[0].currentScore)
        // and the list shows it read, its gift taken
        waitUntil("the list row updated") { !ItemNotifyListBinding.bind(list.mBind.rvList.row(0)).ivGift.isShown }
    }

    @Test
    fun noticeCentreListsEachTypeWithItsNotices() {
        loginNewUser()
        NoticeIndexAc.open(app)
        val centre = launch<NoticeIndexAc>(shadowOf(app).nextStartedActivity)
        waitUntil("the notice types") { (centre.mBind.rvList.adapter as NoticeIndexAda).data.size == 2 }
        val types = (0..1).map { centre.mBind.rvList.row(it) }
        // The type row is picked by its name, not its position, because the test does not fix the
        // order of the two types.
        val system = types.first { it.findViewById<TextView>(R.id.tvNoticeName).text == "系统" }
        assertEquals("1", system.findViewById<TextView>(R.id.rtv_notice_unread).text.toString())

        system.performClick()
        val list = launch<NoticeListAc>(nextStarted(centre))
        assertEquals("系统", list.mBind.tvTitle.text.toString())
        waitUntil("the notices of the type") { (list.mBind.rvList.adapter as NoticeListAda).data.size == 1 }
        assertEquals("系统通知", list.mBind.rvList.row(0).findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
