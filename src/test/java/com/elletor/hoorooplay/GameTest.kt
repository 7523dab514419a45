/*
 * Covers how games are opened and run. The first test opens a free song from the music tab, loads
 * the dance game activity, checks the page served over loopback and the info handed to the page,
 * then closes the game and waits for the rating dialog and the server-side report. The second test
 * calls GameRankingUtils.openGame with different package URLs and checks which mode opens, if any.
 * The third test unzips a package and serves it with H5GameServer from that folder. get is the
 * shared HTTP helper the first and third tests use to read pages back.
 */
package com.elletor.hoorooplay

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.view.View
import com.elletor.ble.ui.DanceConnectDescDia
import com.elletor.common.R
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.GameListBean
import com.elletor.common.bean.SMGameInfo
import com.elletor.common.bean.TaskListItemBean
import com.elletor.common.game.GameRankingUtils
import com.elletor.common.http.RequestRepository
import com.elletor.common.login.LoginManager
import com.elletor.common.server.H5GameServer
import com.elletor.common.ui.ac.CommonDanceGameH5Activity
import com.elletor.common.ui.ac.CommonGameH5Activity
import com.elletor.common.utils.game.ZipUtils
import com.elletor.common.widgets.dia.GamePlayReportDialog
import com.elletor.common.widgets.dia.GameStartDia
import com.elletor.hoorooplay.ui.ac.MainAc
import com.elletor.hoorooplay.ui.fm.MusicFm
import com.elletor.hoorooplay.ui.fm.MusicSubFm
import com.liulishuo.filedownloader.services.FileDownloadService
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rxhttp.toAwait
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class GameTest : AppTest() {


    /**
     * Opening the connection and reading responseCode sends the request. The result is the body as
     * UTF-8 text on 200 and otherwise the status code as text, for example "404", which is what
     * the asserts compare against.
     */
    private fun get(url: String) = (URL(url).openConnection() as HttpURLConnection).run {
        if (responseCode == 200) inputStream.readBytes().toString(Charsets.UTF_8) else "$responseCode"
    }

    @Test
    fun songPlaysAsVisionGameAndReportsOnClose() {
        loginNewUser()
        LoginManager.gameCount = 1  // one game played before: the rating dialog comes every second game
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // FileDownloader binds to its service; under Robolectric the binding needs the service's binder
        for (cls in listOf(FileDownloadService.SeparateProcessService::class.java, FileDownloadService.SharedMainProcessService::class.java)) {
            // Creates the service under Robolectric and takes the binder it returns for this
            // intent.
            val binder = Robolectric.buildService(cls).create().get().onBind(Intent(app, cls))
            // Registers that binder so that a bindService call for this component gets it.
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, cls), binder)
        }
        val main = launch<MainAc>(Intent(app, MainAc::class.java).putExtra("pageType", "1"))
        var songs: MusicSubFm? = null
        // The song list is in a MusicSubFm nested in MusicFm's child fragments. songs is set
        // inside the condition, and the wait ends at the first such fragment whose adapter has
        // data.
        waitUntil("the song list") {
            songs = main.supportFragmentManager.fragments.filterIsInstance<MusicFm>().firstOrNull()?.childFragmentManager
                ?.fragments?.filterIsInstance<MusicSubFm>()?.firstOrNull { it.ad.data.isNotEmpty() }
            songs != null
        }
        // a song the user has (not locked behind membership or a challenge)
        val free = songs!!.ad.data.indexOfFirst { (it as GameListBean).lockState == 1 && it.breakPop == 0 }
        // Under Robolectric no layout pass runs by itself, so the list is measured and laid out at
        // 720×1280 by hand to bind a view holder at that position.
        val list = songs!!.mBind.rvContentList.apply { scrollToPosition(free); measure(0, 0); layout(0, 0, 720, 1280) }
        list.findViewHolderForAdapterPosition(free)!!.itemView.performClick()

        val intent = nextStarted(main, CommonDanceGameH5Activity::class.java)
        // 2 is the vision mode, the same value openGameModeFollowsTheResources expects for a
        // vision-only package.
        assertEquals(2, intent.getIntExtra("gameMode", 0))
        val song = intent.getParcelableExtra<SMGameInfo>("game")!!
        val controller = Robolectric.buildActivity(CommonDanceGameH5Activity::class.java, intent).setup()
        val game = controller.get()
        // Allows up to 20 seconds, far longer than the other waits, for the WebView to be given
        // its first URL.
        waitUntil("the game page loaded", 20_000) { shadowOf(game.wb_common).lastLoadedUrl != null }
        val page = shadowOf(game.wb_common).lastLoadedUrl
        // The page must be index.html on a loopback port, which means the game is served locally.
        assertTrue(page, page.matches(Regex("http://127\\.0\\.0\\.1:\\d+/index\\.html")))
        // The served page must contain the chosen song's name.
        assertTrue(get(page).contains(song.gname))
        game.jsloadingFinish()  // what the page calls once it is ready: the loading card goes
        waitUntil("the loading card gone") { game.findViewById<View>(R.id.fl_loading).visibility == View.GONE }

        val info = JSONObject(game.jsGetGameInfo())
        assertEquals(LoginManager.getToken(), info.getString("token"))
        assertEquals(LoginManager.getUid().toString(), info.getString("uid"))
        assertEquals(server.baseUrl.removeSuffix("/"), info.getString("serverUrl"))

        game.jsCloseGame()
        assertTrue(game.isFinishing)
        // The finished activity is driven through its remaining lifecycle by hand before the
        // rating dialog and the report are awaited.
        controller.pause().stop().destroy()
        waitUntil("the rating dialog") { ShadowDialog.getLatestDialog() is GamePlayReportDialog }
        // Passes once the task list reports one completion for the task with targetType 1, which
        // shows the game report reached the server.
        waitUntil("the game report recorded") {
            runBlocking {
                RequestRepository.getTaskList().toAwait<BaseBean<List<TaskListItemBean>>>().await().data!!
            }.first { it.targetType == 1 }.currentCount == 1
        }
    }

    @Test
    fun openGameModeFollowsTheResources() {
        loginNewUser()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = launch<MainAc>(Intent(app, MainAc::class.java))
        // A package URL on the test server; this test uses it as both the watch and the vision
        // resource.
        val pkg = "${server.baseUrl}game/201.zip"

        // no package at all: nothing opens
        GameRankingUtils.openGame(main, 201, game = GameListBean(gid = 201, gname = "跳跳球", gameType = 2))
        assertEquals("游戏资源为空", ShadowToast.getTextOfLatestToast())

        // only the vision package: opened in vision mode at once, from that package
        GameRankingUtils.openGame(main, 201, game = GameListBean(gid = 201, gname = "跳跳球", gameType = 2, liveResource = pkg))
        val vision = nextStarted(main, CommonGameH5Activity::class.java)
        assertEquals(2, vision.getIntExtra("gameMode", 0))
        // The vision package URL is passed to the game as its resourceUrl.
        assertEquals(pkg, vision.getParcelableExtra<SMGameInfo>("game")!!.resourceUrl)

        // both packages: the user chooses; the watch with no watch connected explains how to connect and opens nothing
        GameRankingUtils.openGame(main, 201, game = GameListBean(gid = 201, gname = "跳跳球", gameType = 2, resourceUrl = pkg, liveResource = pkg))
        val choice = ShadowDialog.getLatestDialog() as GameStartDia
        choice.findViewById<View>(R.id.ivWatchBg)!!.performClick()
        waitUntil("the connect help") { ShadowDialog.getLatestDialog() is DanceConnectDescDia }
        // Drains every intent started since the last check and asserts that none opens
        // CommonGameH5Activity. This empties the activity's started-intent queue.
        assertNull(generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == CommonGameH5Activity::class.java.name })
    }

    @Test
    fun gamePackageIsUnpackedAndServedFromItsFolder() {
        // Cleared first so files left by an earlier run cannot satisfy the asserts.
        val dir = File(app.cacheDir, "unzip-test").apply { deleteRecursively(); mkdirs() }
        val zip = File(dir, "game.zip")
        ZipOutputStream(zip.outputStream()).use { out ->
            out.putNextEntry(ZipEntry("js/"))
            out.putNextEntry(ZipEntry("js/game.js")); out.write("var level = 1;".toByteArray())
            out.putNextEntry(ZipEntry("index.html")); out.write("<html>game</html>".toByteArray())
        }
        // Sits beside the web root, one level up from game1, to check that paths outside the root
        // are not served.
        File(dir, "secret.txt").writeText("not for the page")
        ZipUtils.UnZipFolder(zip.path, "${dir.path}/game1")
        assertEquals("var level = 1;", File(dir, "game1/js/game.js").readText())

        // A static setting, so it must be set before the server is built.
        H5GameServer.WEB_ROOT = "${dir.path}/game1"
        val web = H5GameServer(app)
        try {
            val base = "http://127.0.0.1:${web.listeningPort}"
            assertEquals("<html>game</html>", get("$base/index.html"))
            assertEquals("var level = 1;", get("$base/js/game.js"))
            // A missing file and a path leading out of the root both come back as 404.
            assertEquals("404", get("$base/missing.html"))
            assertEquals("404", get("$base/../secret.txt"))
        } finally {
            // Stopped in finally, so the listening port is released even when an assert fails.
            web.stop()
        }
    }
}
