/*
 * Tests the task screen (TaskIndexAc) against the test server. played reports games so that tasks
 * become claimable. The screen is then opened, and its rows are read through the adapter (by
 * target name) and its milestones through the child views of flTop. Claims go through a row's
 * button or through ivTake, and serverMilestones compares the screen with what the server now
 * holds. Three paths are covered: a milestone gift through TaskGiftTakeDia and TaskTakeTipsAc,
 * claims the server refuses, and unfinished tasks whose buttons start the screen where they are
 * done.
 */
package com.elletor.hoorooplay

import android.view.View
import android.widget.TextView
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.TaskItemBean
import com.elletor.common.http.RequestRepository
import com.elletor.hoorooplay.databinding.ViewTaskProgressTopLayoutBinding
import com.elletor.hoorooplay.ui.ac.BreakthroughDetailListCoorLayoutAc
import com.elletor.hoorooplay.ui.ac.MainAc
import com.elletor.hoorooplay.ui.ac.TaskIndexAc
import com.elletor.hoorooplay.ui.ac.TaskTakeTipsAc
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rxhttp.toAwait

class TaskTest : PaymentAndRewardsTest() {
    private fun openTasks(): TaskIndexAc {
        TaskIndexAc.open(app)
        val tasks = launch<TaskIndexAc>(shadowOf(app).nextStartedActivity)
        // The rows and the milestone views arrive asynchronously, so the screen is only returned
        // once both counts (3 tasks, 2 milestones) are in.
        waitUntil("the tasks and milestones") { tasks.mAda.data.size == 3 && tasks.mBind.flTop.childCount == 2 }
        return tasks
    }

    /**
     * If no row has that name, indexOfFirst gives -1.
     */
    private fun TaskIndexAc.taskButton(name: String): TextView =
        mBind.rvList.row(mAda.data.indexOfFirst { it.targetName == name }).findViewById(R.id.tvBtn)

    /**
     * Binds the i-th child of flTop with the milestone layout's binding, so that its inner views
     * can be reached by name.
     */
    private fun TaskIndexAc.milestone(i: Int) = ViewTaskProgressTopLayoutBinding.bind(mBind.flTop.getChildAt(i))

    /**
     * Reports each game id in turn and blocks until every reply is in, so the server's task
     * progress is set before the screen loads.
     */
    private fun played(vararg gids: Long) = runBlocking {
        gids.forEach { RequestRepository.gameReport(it, 30, 150).toAwait<BaseBean<Any>>().await() }
    }

    private fun serverMilestones() = runBlocking {
        RequestRepository.getTaskTopList().toAwait<BaseBean<List<TaskItemBean>>>().await().data!!
    }

    @Test
    fun claimedPointsReachAMilestoneWhoseGiftIsTaken() {
        loginNewUser()
        played(101, 102)  // two songs: "完成1次游戏" (100) and "在曲库跳2首歌" (200) can be claimed
        val tasks = openTasks()
        // Before any claim, the first milestone shows its not-finished background.
        assertTrue(tasks.milestone(0).flNoFinishBg.isShown)

        // one task by its own button, then the rest with the take-all button
        val songs = tasks.taskButton("在曲库跳2首歌")
        assertEquals("领取", songs.text)
        songs.performClick()
        // Claiming is asynchronous: the test waits for the success toast and then for the row's
        // button to change.
        waitUntil("the claim toast") { ShadowToast.getTextOfLatestToast()?.startsWith("领取成功") == true }
        waitUntil("the claimed row") { tasks.taskButton("在曲库跳2首歌").text == "已领取" }
        // The take-all button is still shown because the other task remains claimable.
        assertTrue(tasks.mBind.ivTake.isShown)
        tasks.mBind.ivTake.performClick()
        // 100 points from one task plus 200 from the other make 300, which reaches the first
        // milestone and shows its llBg.
        waitUntil("300 points reach the first milestone") { tasks.milestone(0).llBg.isShown }
        assertEquals("已领取", tasks.taskButton("完成1次游戏").text)
        // The server's own count agrees with the screen.
        assertEquals(300, serverMilestones()[0].currentScore)

        // the milestone's gift: TaskGiftTakeDia, then TaskTakeTipsAc
        tasks.milestone(0).root.performClick()
        // Tapping the reached milestone opens the screen's gift dialog.
        waitUntil("the gift dialog") { tasks.mTaskGiftTakeDia.isShowing }
        assertEquals("VIP体验1天", tasks.mTaskGiftTakeDia.findViewById<TextView>(R.id.tvGift).text.toString())
        tasks.mTaskGiftTakeDia.findViewById<View>(R.id.tvTake).performClick()
        // Taking the gift makes the task screen start TaskTakeTipsAc.
        val tips = launch<TaskTakeTipsAc>(nextStarted(tasks))
        assertEquals("您获得了“VIP体验1天”", tips.mBind.ivTitle.text.toString())
        assertEquals("会员权益已自动生效", tips.mBind.tvGift.text.toString())
        tips.mBind.tvOk.performClick()
        assertTrue(tips.isFinishing)

        // After the gift is taken, the server's first milestone reports status 3 and the account
        // reports VIP.
        assertEquals(3, serverMilestones()[0].scoreStatus)
        assertTrue(serverAccount().isVip)
    }

    @Test
    fun claimsTheServerRefusesAreNotShownAsTaken() {
        loginNewUser()
        played(101, 102)
        val tasks = openTasks()
        // the points are taken meanwhile (on another device), so the server refuses this screen's claims
        runBlocking { RequestRepository.receiveTaskScore(2, 0).toAwait<BaseBean<Any>>().await() }
        tasks.taskButton("在曲库跳2首歌").performClick()
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "没有可领取的积分" }
        // A refused claim leaves the row showing the claim label.
        assertEquals("领取", tasks.taskButton("在曲库跳2首歌").text)
        // Clearing the toasts means the refusal checked below comes from the take-all tap, not
        // from the row tap.
        ShadowToast.reset()
        tasks.mBind.ivTake.performClick()
        // After take-all, the rows show the state reloaded from the server, including the task
        // claimed on the side.
        waitUntil("the list from the server") { tasks.taskButton("完成1次游戏").text == "已领取" }
        assertEquals("没有可领取的积分", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unfinishedTasksLeadWhereTheyAreDone() {
        loginNewUser()
        var tasks = openTasks()
        // A new user with no games played sees the go-do label on this task.
        tasks.taskButton("在曲库跳2首歌").apply { assertEquals("去完成", text) }.performClick()
        val music = nextStarted(tasks)
        assertEquals(MainAc::class.java.name, music.component!!.className)
        // The song task leads to MainAc with pageType "1", and the task screen finishes.
        assertEquals("1", music.getStringExtra("pageType"))
        assertTrue(tasks.isFinishing)

        // The screen is opened again because the previous one finished.
        tasks = openTasks()
        tasks.taskButton("通过1个闯关关卡").performClick()
        val challenge = nextStarted(tasks)
        assertEquals(BreakthroughDetailListCoorLayoutAc::class.java.name, challenge.component!!.className)
        // The challenge task starts BreakthroughDetailListCoorLayoutAc with breakId "1".
        assertEquals("1", challenge.getStringExtra("breakId"))
    }
}
