/*
 * Runs a web dance game in the WebView wb_common and links it to a watch through BleCommander.
 * Each watch sensor reading goes into the page as a moveP1Game call. Calorie values from
 * LiveConstant.currentCalorieCost go in as sendCalorieBurned. The page calls back through the
 * @JavascriptInterface methods to start or end a session, ask for calories, toggle the sensor,
 * move the camera fragment or close the game. openGame packs the launch extras that the bundle
 * delegates read. onCreate registers the listeners, and onDestroy removes them, reports the
 * session and logs an exit event. WebView calls these bridge methods off the main thread, so UI
 * work is posted with runOnUiThread.
 */
package com.elletor.common.ui.ac

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import com.alibaba.fastjson2.JSON
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.lib_common.entity.WebMediaPipeDataBean
import com.elletor.common.R
import com.elletor.common.base.LiveConstants
import com.elletor.common.bean.GameReportBean
import com.elletor.common.bean.GameStatusBean
import com.elletor.common.bean.GsensorBean
import com.elletor.common.bean.SMGameInfo
import com.elletor.common.ble.BleCommander
import com.elletor.common.ble.OnBleConnectListener
import com.elletor.common.ble.onSensorDataListener
import com.elletor.common.constant.LiveConstant
import com.elletor.common.constant.PlanConstants
import com.elletor.common.dia.SuperCommonDia
import com.elletor.common.ext.ViewUtil
import com.elletor.common.ext.getString
import com.elletor.common.ext.gone
import com.elletor.common.ext.isHuawei
import com.elletor.common.ext.isOppo
import com.elletor.common.ext.isSamsung
import com.elletor.common.ext.log
import com.elletor.common.ext.logE
import com.elletor.common.ext.runMian
import com.elletor.common.ext.scope
import com.elletor.common.ext.scopeLife
import com.elletor.common.ext.toFastJson
import com.elletor.common.ext.toGsonStr
import com.elletor.common.http.HttpHost
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.toBaseBeanWithDialog
import com.elletor.common.login.LoginManager
import com.elletor.common.scope.AndroidScope
import com.elletor.common.ui.fm.CameraPreviewFragFm
import com.elletor.common.utils.HelperUtils
import com.elletor.common.utils.ToastUtils
import com.elletor.common.utils.event.BreakContanst
import com.elletor.common.utils.intent.bundle
import com.elletor.common.utils.intent.newTask
import com.elletor.common.utils.intent.withArguments
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.common.widgets.dia.GamePlayReportDialog
import com.elletor.common.widgets.dia.OppoDisConnectDialog
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.json.JSONObject
import rxhttp.BaseRxHttp
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.utils.javaTypeOf

class CommonDanceGameH5Activity : BaseDanceGameH5Activity() {
    /**
     * Read from the "type" extra, which openGameSingle and openGameMulti set to "single" or
     * "multi". jsGetGameInfo sends it to the page under the key "gameMode".
     */
    var type: String by bundle()
    /**
     * Read from the "gameBean" extra; openGame stores the same SMGameInfo under both "game" and
     * "gameBean".
     */
    val gameBean: SMGameInfo by bundle()
    /**
     * Only when this is 1 does onCreate register the connection listener and game life, and does
     * ob forward calories to the page.
     */
    val gameMode: Int by bundle(defValue = 1)
    /**
     * When true, watch connection changes never show or dismiss either disconnect dialog.
     */
    val intentByNoDisConnect: Boolean by bundle(defValue = false)
    /**
     * Disconnect dialog for Huawei devices, with no cancel button. Its OK listener gets two
     * actions: one dismisses the dialog and one finishes the activity.
     */
    private val disConnectDia by lazy {
        SuperCommonDia(this)
            .setTitleStr(R.string.watch_disconnect_exit_game.getString())
            .setCancelShow(false)
            .setOkClickListener({
                it.dismiss()
            }, {
                finish()
            })
    }
    /**
     * Disconnect dialog for OPPO devices; quitting closes the game on the watch before finishing.
     */
    private val oppoDisConnectDia by lazy {
        OppoDisConnectDialog.newInstance(this).apply {
            setQuitClickAction {
                BleCommander.getInstance().closeGame()
                finish()
            }
        }
    }

    /**
     * 手表连接状态监听
     */
    private val connectList: OnBleConnectListener by lazy {
        // Moves each callback to the main thread before touching dialogs. A false state shows the
        // brand's dialog and true dismisses it; brands other than OPPO and Huawei are ignored.
        object : OnBleConnectListener {
            override fun connectState(state: Boolean) {
                logE("收到连接断开回调----${state}")
                runMian {
                    if (!intentByNoDisConnect) {
                        if (!state) {
                            if (isOppo()) {
                                logE("OPPO收到已断开回调----")
                                oppoDisConnectDia.show()
                            } else if (isHuawei()) {
                                disConnectDia.show()
                            }
                        } else {
                            if (isOppo()) {
                                logE("OPPO收到已连接回调----")
                                oppoDisConnectDia.dismiss()
                            } else if (isHuawei()) {
                                disConnectDia.dismiss()
                            }
                        }
                    }
                }
            }
        }
    }
    private val ob by lazy {
        // Lazy so that onDestroy removes the same instance that onCreate passed to observeForever.
        // A forever observer is never removed by the lifecycle, so it would keep calling this
        // activity after destruction.
        Observer<Int> {
            logE("收到的cal$it", tag = "shoudao ")
            debugShow("方法sendCalorieBurned:\n发送卡路里给游戏\n卡路里:$it", true)
            if (gameMode == 1)
                wb_common.evaluateJavascript("javascript:WebviewBridge.sendCalorieBurned($it)") {
                }
        }
    }
    /**
     * Runs the delayed calorie request started by reqGameStatus code 2; that job is kept in runJob
     * so onDestroy can cancel it.
     */
    private val androidScope by lazy { AndroidScope() }

    companion object {

        /**
         * A non-Activity context gets newTask() before startActivity, because Android requires a
         * new-task flag when an activity is started outside an activity task.
         */
        fun openGame(
            context: Context,
            smGameInfo: SMGameInfo,
            type: String,
            intentByNoDisConnect: Boolean = false,
            gameMode: Int = 1
        ) {
            val intent = Intent(context, CommonDanceGameH5Activity::class.java)
            intent.withArguments(
                "game" to smGameInfo,
                "type" to type,
                "gameBean" to smGameInfo,
                "intentByNoDisConnect" to intentByNoDisConnect,
                "gameMode" to gameMode
            )
            if (context !is Activity) {
                intent.newTask()
            }
            context.startActivity(intent)
        }

        /**
         * Same as openGame with type "single".
         */
        fun openGameSingle(
            context: Context,
            smGameInfo: SMGameInfo,
            intentByNoDisConnect: Boolean = false,
            gameMode: Int = 1
        ) {
            openGame(context, smGameInfo, "single", intentByNoDisConnect, gameMode)
        }

        /**
         * Same as openGame with type "multi".
         */
        fun openGameMulti(
            context: Context,
            smGameInfo: SMGameInfo,
            intentByNoDisConnect: Boolean = false,
            gameMode: Int = 1
        ) {
            openGame(context, smGameInfo, "multi", intentByNoDisConnect, gameMode)
        }

    }

    /**
     * Added to R.id.fmCamera at most once by jsOpenMediapipe; reqGameStatus codes 6 and 7 toggle
     * its body overlay.
     */
    private val mCameraPreviewFragFm by lazy { CameraPreviewFragFm() }

    var webViewState: Bundle? = null
    /**
     * Keeps a reference to outState in webViewState and writes the WebView's back/forward state
     * into it.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        webViewState = outState
        wb_common.saveState(outState)
    }

    /**
     * Creation time in milliseconds. For example, opening at 1,000,000 and destroying at 1,090,000
     * reports a game_time of 90,000 in the exit event.
     */
    var inTime: Long = 0L

    /**
     * Sets the title and start time before super, and returns early if super already finished the
     * activity. setGameCount runs here, so onDestroy's dialog rule sees the updated count. The
     * Handler is bound to the main looper, the thread onCreate runs on. extras!! assumes the
     * activity was launched through openGame.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        title = "游戏"
        inTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        LoginManager.setGameCount()
        longClickHandler = Handler()
        if (intent.extras!!.getParcelable<SMGameInfo>("game") != null)
            gameInfo = intent.extras!!.getParcelable<SMGameInfo>("game")

        if (gameMode == 1) {
            BleCommander.getInstance().addConnectListener(connectList)
            BleCommander.getInstance().registerGameLife(this)
        }
        LiveConstant.currentCalorieCost.observeForever(ob)
    }

    /**
     * Builds a hidden, top-centred red FrameLayout and adds it as a sibling of the WebView inside
     * the WebView's parent.
     */
    private var splashLY: ViewGroup? = null
    private fun initViewGroup() {
        splashLY = FrameLayout(this)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        (splashLY as FrameLayout).layoutParams = params
        splashLY?.setBackgroundColor(Color.RED)
        (wb_common.parent as ViewGroup).addView(splashLY)
        splashLY?.gone()
    }

    private var longClickHandler: Handler? = null


    /**
     * pauseTimers pauses the timers of every WebView in the process, and onResume restarts them.
     * On OPPO, staying in the background for 30,000 ms closes the watch game and finishes the
     * activity.
     */
    override fun onPause() {
        wb_common.pauseTimers()
        super.onPause()
        if (isOppo()) {
            // OPPO 切到后台 30 秒后自动退出游戏
            longClickHandler?.postDelayed({
                BleCommander.getInstance().closeGame()
                finish()
            }, 30000L)
        }
    }

    /**
     * On OPPO, clears every pending message on longClickHandler, which cancels the 30-second exit
     * posted in onPause.
     */
    override fun onResume() {
        wb_common.resumeTimers()
        super.onResume()
        if (isOppo()) {
            longClickHandler?.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Each GsensorBean becomes one moveP1Game call with nine arguments in this order: x, y, speed,
     * x_Throw, y_Throw, z_Gravity, count_Throw, x_Gravity, y_Gravity. The page must expect that
     * order. The call is posted to the UI thread, because evaluateJavascript must run there.
     */
    override fun initSettings() {
        super.initSettings()
        BleCommander.getInstance().addSensorDataListener(object : onSensorDataListener {
            override fun sensorData(gb: GsensorBean) {
                runOnUiThread {
                    if (wb_common != null) {
                        wb_common.evaluateJavascript(
                            "javascript:WebviewBridge." + "moveP1Game(" +
                                    gb.x + "," +
                                    gb.y + "," +
                                    gb.speed + "," +
                                    gb.x_Throw + "," +
                                    gb.y_Throw + "," +
                                    gb.z_Gravity + "," +
                                    gb.count_Throw + "," +
                                    gb.x_Gravity + "," +
                                    gb.y_Gravity +
                                    ")"
                        ) { }
                    }
                }
            }
        }, this)
    }

    /**
     * Makes onPageLoadFinish send game_enter only once per activity, even if the page finishes
     * loading again.
     */
    private var isGameStart = false

    /**
     * Draws the WebView at its current size into an ARGB_8888 bitmap. It must run after layout,
     * because a width or height of 0 makes Bitmap.createBitmap throw.
     */
    private fun captureWebView() {
        val bitmap = Bitmap.createBitmap(wb_common.width, wb_common.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        wb_common.draw(canvas)
        // Save the bitmap to private storage
        saveBitmapToPrivateStorage(bitmap)
    }

    /**
     * Writes to webShare.png in the app's external files directory, replacing any earlier capture.
     * PNG is lossless, so the quality value 100 has no effect. Any failure is printed, and share
     * is not reached.
     */
    private fun saveBitmapToPrivateStorage(bitmap: Bitmap) {
        val filesDir = getExternalFilesDir(null)
        val file = File(filesDir, "webShare.png")
        try {
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
            share(file)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * FileProvider only builds a URI if a provider with this authority, derived from the package
     * name, is declared and covers the file's directory.
     */
    private fun share(file: File) {
        val uri = FileProvider.getUriForFile(
            this,
            "${packageName}.10m.provider",
            file
        )
    }

    /**
     * Filled in onCreate from the "game" extra when it is present.
     */
    var gameInfo: SMGameInfo? = null

    /**
     * Pops one back-stack entry first. Inside runCatching, breakReport is true when a course id is
     * set. If the page never sent status code 2, a zero-valued gameReport goes out: with a course
     * id it sends gid 0 and the course id; otherwise it sends the game's gid and 0.
     */
    override fun onDestroy() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        }
        runCatching {
            val breakReport = BreakContanst.courseId != null
            scopeLife {
                val gid = if (breakReport) BreakContanst.courseId else gameBean.gid
                gid?.let {
                    if (!isReqCalorie) {
                        RequestRepository
                            .gameReport(
                                if (breakReport) 0 else gameBean.gid,
                                0,
                                0,
                                null,
                                null,
                                null,
                                0,
                                if (breakReport) BreakContanst.courseId else 0
                            )
                            .toAwait(BaseRxHttp.wrapBaseDataParse<GameReportBean>(javaTypeOf<GameReportBean>()))
                            .tryAwait { }
                    }
                }
            }
            // The report dialog shows only when no report was submitted, the game count is 0 or
            // even, and the dialog has been shown fewer than 3 times. For example, count 4 with 2
            // showings shows it, while count 3 posts gameAcClose instead. If the chosen gid is
            // null, neither happens.
            if (!LoginManager.gameReportSubmit && (LoginManager.gameCount == 0 || LoginManager.gameCount % 2 == 0) && LoginManager.gameReportDiaCount < 3) {
                val dia = GamePlayReportDialog(PlanConstants.context!!)
                val gid = if (breakReport) BreakContanst.courseId else gameBean.gid
                gid?.let {
                    dia.setData(breakReport, it, gameBean.gameType, gameMode)
                    dia.show()
                }
            } else {
                LiveConstant.gameAcClose.postValue(true)
            }
            LiveConstant.currentCalorieCost.removeObserver(ob)
            runJob?.cancel()
            BleCommander.getInstance().removeConnectListener(connectList)
        }.exceptionOrNull()?.let {
            it.log()
        }
        // Cancels any pending OPPO background exit and drops the handler.
        if (isOppo()) {
            longClickHandler?.let {
                it.removeCallbacksAndMessages(null)
                longClickHandler = null
            }
        }

        // When a challenge is active, current_level_status comes from a server status query
        // (gameStatus == 1). Otherwise it is read from BreakContanst directly. Both paths compute
        // game_time from inTime.
        if (BreakContanst.is_challenge_active == true) {
            scope {
                val result = RequestRepository
                    .getGameStatus(gameBean.gid, BreakContanst.challenge_id?.toLong())
                    .toBaseBeanWithDialog<GameStatusBean>()
                result?.let {
                    SensorsDataManager.getInstance().game_exit(
                        BreakContanst.gameMode,
                        BreakContanst.game_type,
                        gameBean.gid.toString(),
                        gameBean.gname,
                        BreakContanst.unlock_method,
                        BreakContanst.is_challenge_active,
                        BreakContanst.beats_type,
                        BreakContanst.challenge_id,
                        BreakContanst.challenge_name,
                        BreakContanst.challenge_level_index,
                        current_level_status = it.data?.gameStatus == 1,
                        game_time = (System.currentTimeMillis() - inTime)
                    )
                }
            }
        } else {
            SensorsDataManager.getInstance().game_exit(
                BreakContanst.gameMode,
                BreakContanst.game_type,
                gameBean.gid.toString(),
                gameBean.gname,
                BreakContanst.unlock_method,
                BreakContanst.is_challenge_active,
                BreakContanst.beats_type,
                BreakContanst.challenge_id,
                BreakContanst.challenge_name,
                BreakContanst.challenge_level_index,
                current_level_status = BreakContanst.current_level_status,
                game_time = System.currentTimeMillis() - inTime
            )
        }
        // Flips the current Boolean so observers see a change; nothing is posted while the value
        // is null.
        LiveConstants.playGameBreakRefresh.value?.let {
            LiveConstants.playGameBreakRefresh.postValue(!it)
        }
        super.onDestroy()
    }


    /**
     * Returns userId, name and head from LoginManager, plus fixed mac and token strings, as a JSON
     * string for the page.
     */
    @JavascriptInterface
    override fun jsGetP1Data(): String {
        val headImg = LoginManager.imageUrl
        val nickName = LoginManager.getNickName()
        val uid = LoginManager.uid
        val jsonObject = JSONObject()
        jsonObject.put("userId", uid)
        jsonObject.put("name", nickName)
        jsonObject.put("head", headImg)
        jsonObject.put("mac", "sss")
        jsonObject.put("token", "222222")
        val date = jsonObject.toString()
        logE(date, tag = "jsGetP1Data")
        return date
    }


    /**
     * serverUrl drops the last character of HttpHost.host; a 20-character host yields its first 19
     * characters. Any exception is swallowed, so the page gets whatever keys were put before the
     * failure. deviceName is "Samsung" on Samsung devices and "huawei" on every other brand.
     */
    @JavascriptInterface
    override fun jsGetGameInfo(): String {
        val headImg = LoginManager.imageUrl
        val nickName = LoginManager.getNickName()
        val uid = LoginManager.uid
        val jsonObject = JSONObject()
        try {
            jsonObject.put("token", LoginManager.token)
            jsonObject.put("uid", uid.toString())
            jsonObject.put("gid", gameBean.gid)
            jsonObject.put(
                "serverUrl",
                HttpHost.host.removeRange(HttpHost.host.length - 1, HttpHost.host.length).toString()
            )
            jsonObject.put("joinRaceId", 0)
            jsonObject.put("otpToken", "")
            jsonObject.put("roomId", 0)
            jsonObject.put("name", nickName)
            jsonObject.put("head", headImg)
            if (isSamsung()) {
                jsonObject.put("deviceName", "Samsung")
            } else {
                jsonObject.put("deviceName", "huawei")
            }
            jsonObject.put("gameMode", type)
            jsonObject.put("gameName", gameBean.gname)
            jsonObject.put(
                "is_challenge_active", BreakContanst.is_challenge_active
            )
        } catch (e: Throwable) {

        }
        val gameData = jsonObject.toString()
        logE(gameData, tag = "游戏数据")
        return gameData
    }

    @JavascriptInterface
    fun enterH5Game(gameInfo: String) {

    }

    /**
     * Lets the base class handle the role first, then tells the watch to turn its sensor on.
     */
    @JavascriptInterface
    override fun jsOpenGSensor(roleId: Int) {
        logE("打开陀螺仪")
        super.jsOpenGSensor(roleId)
        BleCommander.getInstance().openSensor(true)
    }

    /**
     * Same order as jsOpenGSensor, but turns the watch sensor off.
     */
    @JavascriptInterface
    override fun jsCloseGSensor(roleId: Int) {
        super.jsCloseGSensor(roleId)
        logE("关闭陀螺仪")
        BleCommander.getInstance().openSensor(false)
    }

    @JavascriptInterface
    override fun jsHideLoading() {
        super.jsHideLoading()
    }

    /**
     * Closes the game on the watch before the base class closes the page.
     */
    @JavascriptInterface
    override fun jsCloseGame() {
        BleCommander.getInstance().closeGame()
        super.jsCloseGame()
    }

    @JavascriptInterface
    override fun jsloadingFinish() {
        super.jsloadingFinish()

    }

    @JavascriptInterface
    override fun jsVirtualKeys(type: Int) {
        super.jsVirtualKeys(type)
    }

    /**
     * The explicit super qualifier selects BaseDanceGameH5Activity's implementation. game_enter
     * takes its id from the base class's game but its name from gameBean.
     */
    override fun onPageLoadFinish() {
        super<BaseDanceGameH5Activity>.onPageLoadFinish()
        if (!isGameStart) {
            isGameStart = true
            scopeLife {
                SensorsDataManager.getInstance().game_enter(
                    BreakContanst.gameMode,
                    BreakContanst.game_type,
                    game.gid.toString(),
                    gameBean.gname,
                    BreakContanst.unlock_method,
                    BreakContanst.is_challenge_active,
                    BreakContanst.beats_type,
                    BreakContanst.challenge_id,
                    BreakContanst.challenge_name,
                    BreakContanst.challenge_level_index,
                    BreakContanst.current_level_status
                )
            }
        }

    }

    @JavascriptInterface
    override fun reqCalorieBurned() {
        super.reqCalorieBurned()
        debugShow("方法:reqCalorieBurned\n游戏请求卡路里", false)
        logE("游戏请求卡路里", tag = "游戏请求卡路里")
    }

    @JavascriptInterface
    override fun reqGameAgain() {
    }

    @JavascriptInterface
    override fun jsUniversalSharing(jsonStr: String?) {
    }

    /**
     * Posts to the UI thread, shows the message as a toast if there is one, then finishes.
     */
    @JavascriptInterface
    override fun terminateGame(msg: String?) {
        super.terminateGame(msg)
        runOnUiThread {
            msg?.let {
                ToastUtils.showDefaultToast(it)
            }
            finish()
        }
    }

    /**
     * Delayed calorie request from status code 2; cancelled in onDestroy.
     */
    private var runJob: Job? = null

    /**
     * Set when the page reports code 2, so onDestroy skips its zero-valued gameReport.
     */
    var isReqCalorie = false

    /**
     * Reads "code" from the page's JSON. Invalid JSON, and codes other than 1, 2, 6 and 7, do
     * nothing.
     */
    @JavascriptInterface
    override fun reqGameStatus(jsonStr: String?) {
        logE(jsonStr, tag = "收到的数据")
        val gid = if (BreakContanst.courseId != null) {
            BreakContanst.courseId
        } else {
            gameBean.gid
        }
        runCatching { JSON.parseObject(jsonStr) }.onSuccess { jsonObject ->
            runCatching { jsonObject.getIntValue("code") }.onSuccess { code ->
                when (code) {
                    // Parses the JSON with Gson into BasePlayerBean<GamePlayUuidBean> and stores
                    // data.other_uid in PlanConstants.mUuid, which becomes null when parsing
                    // fails. startSport runs whether or not parsing succeeded.
                    1 -> {
                        runCatching {
                            val bean: BasePlayerBean<GamePlayUuidBean>? = if (!jsonStr.isNullOrBlank()) {
                                try {
                                    GsonFactory.getSingletonGson()
                                        .fromJson<Any?>(
                                            jsonStr,
                                            object :
                                                TypeToken<BasePlayerBean<GamePlayUuidBean>>() {}.type
                                        ) as? BasePlayerBean<GamePlayUuidBean>
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                    null
                                }
                            } else {
                                null
                            }
                            PlanConstants.mUuid = bean?.data?.other_uid
                            logE("解析bean:" + bean)
                        }
                        BleCommander.getInstance().startSport()
                        logE("游戏请求开始", tag = "游戏")
                        debugShow("方法:reqGameStatus\n 参数: $jsonStr\n收到游戏开始游戏", false)
                    }
                    // Waits 400 ms on Samsung and 1000 ms elsewhere before asking the watch for
                    // calories. isReqCalorie is set at once, before the delay ends.
                    2 -> {
                        isReqCalorie = true
                        runJob = androidScope.launchJob {
                            delay(if (isSamsung()) 400 else 1000)
                            BleCommander.getInstance().requestCal()
                            debugShow("方法:reqGameStatus\n 延迟结算", false)
                        }
                        logE("游戏请求结束", tag = "游戏")
                    }
                    6 -> {
                        mCameraPreviewFragFm.showAiPracticeBody(true)
                    }
                    7 -> {
                        mCameraPreviewFragFm.showAiPracticeBody(false)
                    }
                }
            }
        }
    }

    private fun debugShow(str: String, gone: Boolean = false) {
    }

    /**
     * The isAdded check stops a second add of the same fragment instance, which FragmentManager
     * rejects. commitNow makes isAdded true before the next call.
     */
    @JavascriptInterface
    override fun jsOpenMediapipe() {
        runOnUiThread {
            logE("jsOpenMediapipe", "+++++++++++++++++++++++++++")
            if (mCameraPreviewFragFm.isAdded) return@runOnUiThread
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fmCamera, mCameraPreviewFragFm)
                .commitNow()
        }
    }

    @JavascriptInterface
    override fun jsCloseMediapipe() {
        logE("jsCloseMediapipe", "+++++++++++++++++++++++++++")
    }

    /**
     * Target size of the camera view in pixels. The values persist between
     * jsSetMediapipeSizeAndPos calls.
     */
    var cameraWidth: Int = 0
    var cameraHeight: Int = 0

    /**
     * Converts width, height, x and y from dp to pixels. It then animates the camera view from its
     * current position and size to those targets over 500 ms, with all four animations playing
     * together.
     */
    @JavascriptInterface
    override fun jsSetMediapipeSizeAndPos(argsStr: String) {
        logE(JSON.parseObject(argsStr).toString(), "jsSetMediapipeSizeAndPos+++++++++++++++++++++++++++++++++++++")
        var x = 0
        var y = 0
        runCatching { JSON.parseObject(argsStr) }.onSuccess { jsonObject ->
            runCatching { jsonObject.getIntValue("width") }.onSuccess {
                cameraWidth = HelperUtils.dpToPx(it)
            }
            runCatching { jsonObject.getIntValue("height") }.onSuccess {
                cameraHeight = HelperUtils.dpToPx(it)
            }
            runCatching { jsonObject.getIntValue("x") }.onSuccess {
                x = HelperUtils.dpToPx(it)
            }
            runCatching { jsonObject.getIntValue("y") }.onSuccess {
                y = HelperUtils.dpToPx(it)
            }

            runOnUiThread {
                // 给View做几个动画
                // 创建移动动画 (x、y从当前位置移动到目标位置)
                val objectAnimatorX: ObjectAnimator = ObjectAnimator.ofFloat(
                    fmCamera, "X",
                    *floatArrayOf(
                        fmCamera.x,
                        x.toFloat()
                    )
                )
                val objectAnimatorY: ObjectAnimator = ObjectAnimator.ofFloat(
                    fmCamera, "Y",
                    *floatArrayOf(
                        fmCamera.y,
                        y.toFloat()
                    )
                )

                // 创建缩放动画 (width从当前宽度到cameraWidth)
                val valueAnimatorWidth =
                    ValueAnimator.ofInt(fmCamera.width, cameraWidth)
                // Assigning layoutParams back to the view is what makes each animated width take
                // effect.
                valueAnimatorWidth.addUpdateListener { animation ->
                    val value = animation.animatedValue as Int
                    val layoutParams = fmCamera.layoutParams
                    layoutParams.width = value
                    fmCamera.layoutParams = layoutParams
                    fmCamera.requestLayout() // 请求重新布局
                }

                // 创建缩放动画 (height从当前高度到cameraHeight)
                val valueAnimatorHeight =
                    ValueAnimator.ofInt(fmCamera.height, cameraHeight)
                valueAnimatorHeight.addUpdateListener { animation ->
                    val value = animation.animatedValue as Int
                    val layoutParams = fmCamera.layoutParams
                    layoutParams.height = value
                    fmCamera.layoutParams = layoutParams
                    fmCamera.requestLayout() // 请求重新布局
                }

                // 创建动画集合并运行
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(
                    objectAnimatorX,
                    objectAnimatorY,
                    valueAnimatorWidth,
                    valueAnimatorHeight
                )
                animatorSet.duration = 500 // 动画持续时间，单位毫秒
                animatorSet.start()
            }
        }
    }

    /**
     * Makes the camera container invisible while keeping its layout space.
     */
    @JavascriptInterface
    override fun jsHideMediapipe() {
        logE("jsHideMediapipe", "+++++++++++++++++++++++++++")
        runOnUiThread {
            ViewUtil.setInvisible(fmCamera)
        }
    }

    /**
     * Makes the camera container visible again.
     */
    @JavascriptInterface
    override fun jsShowMediapipe() {
        logE("jsShowMediapipe", "+++++++++++++++++++++++++++")
        runOnUiThread {
            ViewUtil.setVisible(fmCamera)
        }
    }

    /**
     * Serializes the data with GsonUtils and passes the result as the single argument to
     * mediapipeBridge.game_mediapipeDate_receive. This runs on the UI thread, because
     * evaluateJavascript requires it.
     */
    fun sendMediaPipeData(data: WebMediaPipeDataBean) {
        runOnUiThread {
            wb_common?.evaluateJavascript(
                "javascript:mediapipeBridge.game_mediapipeDate_receive(" +
                        GsonUtils.toJson(data).toGsonStr() + ")"
            ) { }
        }
    }

    // 参数格式：{"event": 事件名, "data": 自定义属性}
    @JavascriptInterface
    override fun jsGameTrackingPoints(argsStr: String?) {
        // Nothing is sent if the JSON or its "event" cannot be read. When "data" cannot be read as
        // an object, the event is sent with null properties.
        logE(argsStr, tag = "customEvent----event+++++")
        runOnUiThread {
            runCatching { JSON.parseObject(argsStr) }.onSuccess { jsonObject ->
                runCatching { jsonObject.getString("event") }.getOrNull()?.let { event ->
                    runCatching { jsonObject.getJSONObject("data") }.onSuccess {
                        SensorsDataManager.getInstance().customEvent(event, it.toFastJson())
                    }.onFailure {
                        SensorsDataManager.getInstance().customEvent(event, null)
                    }
                }
            }
        }
    }

}
