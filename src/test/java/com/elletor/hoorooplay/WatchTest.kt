package com.elletor.hoorooplay

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.GamePageBean
import com.elletor.common.bean.SMGameInfo
import com.elletor.common.bean.SportGameRecordItemBean
import com.elletor.common.ble.BleCommander
import com.elletor.common.constant.PlanConstants
import com.elletor.common.game.GameRankingUtils
import com.elletor.common.http.RequestRepository
import com.elletor.common.ui.ac.CommonGameH5Activity
import com.elletor.common.widgets.dia.GameStartDia
import com.elletor.hoorooplay.ui.ac.MainAc
import com.elletor.hoorooplay.widget.CongratulationDia
import com.huawei.wearengine.device.Device
import com.huawei.wearengine.device.DeviceClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rxhttp.toAwait

class WatchTest : AppTest() {
    private var mainScreen: ActivityController<MainAc>? = null

    /** Starts the home screen; it is closed after the test, so the next test's watch data don't reach it. */
    private fun startMain(): MainAc =
        Robolectric.buildActivity(MainAc::class.java, Intent(app, MainAc::class.java)).setup().also { mainScreen = it }.get()

    /** The next test's watch data must not reach this test's home screen. */
    @After
    fun closeMain() {
        // Null when the test never started the home screen.
        mainScreen?.pause()?.stop()?.destroy()
    }

    private fun congratulations() = ShadowDialog.getShownDialogs().filterIsInstance<CongratulationDia>()

    private fun CongratulationDia.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun watchGameRecordIsReportedAndCongratulated() {
        loginNewUser()
        DeviceClient.connectDeviceForTest(Device("HUAWEI WATCH", "GT4"))
        val main = startMain()
        waitUntil("the watch connected") { BleCommander.getInstance().isConnected }

        val game = runBlocking { RequestRepository.getCategoryGameList(1, 20).toAwait<BaseBean<GamePageBean>>().await() }.data!!.lists!!.first()
        GameRankingUtils.openGame(main, game.gid, game = game)
        (ShadowDialog.getLatestDialog() as GameStartDia).findViewById<View>(com.elletor.common.R.id.ivWatchBg)!!.performClick()
        var opened: Intent? = null
        waitUntil("the watch game opened") {
            // Drains the started activities, skipping the others, until the game page. An empty
            // queue gives null and ends the sequence.
            opened = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == CommonGameH5Activity::class.java.name }
            opened != null
        }
        // The default of 0 makes a missing extra fail.
        assertEquals(1, opened!!.getIntExtra("gameMode", 0))
        assertEquals(game.gname, opened!!.getParcelableExtra<SMGameInfo>("game")!!.gname)

        // the watch hands back the game's sport record: 250 kcal in 10 minutes, over the day's goal of 200
        BleCommander.getInstance().sportRecordDetail(SportGameRecordItemBean(calorieCost = 250, playSecond = 600))
        waitUntil("the congratulations") { congratulations().isNotEmpty() }
        val dia = congratulations().single()
        assertEquals(game.gname, dia.text(R.id.tvTitle))
        assertEquals("250", dia.text(R.id.tvKcal))
        // 600 seconds is 10 minutes.
        assertEquals("10", dia.text(R.id.tvTime))
    }

    @Test
    fun onlyRecordsOfOneSecondToHalfAnHourCountAndOnlyTheDaysGoalIsCongratulated() {
        loginNewUser()
        PlanConstants.context = startMain()  // what opening a game from the home screen sets
        val watch = BleCommander.getInstance()
        // under the day's goal of 200 kcal: reported, no congratulations
        watch.sportRecordDetail(SportGameRecordItemBean(calorieCost = 150, playSecond = 300))
        // no time or over half an hour: dropped, not reported
        watch.sportRecordDetail(SportGameRecordItemBean(calorieCost = 300, playSecond = 0))
        // 1801 seconds is one second over half an hour (1800 seconds).
        watch.sportRecordDetail(SportGameRecordItemBean(calorieCost = 300, playSecond = 1801))
        // Dropped records give nothing to wait for. So this waits a fixed 1.5 seconds before
        // checking that no dialog came.
        val settled = System.currentTimeMillis() + 1500
        waitUntil("the reports answered") { System.currentTimeMillis() > settled }
        assertEquals(0, congratulations().size)

        // this one reaches the goal: the dialog shows the day's totals from the server's answer
        watch.sportRecordDetail(SportGameRecordItemBean(calorieCost = 100, playSecond = 300))
        waitUntil("the congratulations") { congratulations().isNotEmpty() }
        // 150 + 100 = 250 kcal and 300 + 300 seconds = 10 minutes. The two dropped records count
        // for nothing.
        assertEquals("250", congratulations().single().text(R.id.tvKcal))
        assertEquals("10", congratulations().single().text(R.id.tvTime))
    }
}
