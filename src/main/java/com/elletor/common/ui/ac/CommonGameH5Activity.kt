/*
 * Runs a web (H5) game inside the WebView wb_common, inherited from BaseGameH5Activity, and links
 * it to a BLE watch through BleCommander. The companion openGame functions pack the game and mode
 * into the launch intent, and the bundle delegates read them back. During play, watch sensor
 * frames are pushed to the page as moveP1Game calls, and LiveData calorie values are pushed as
 * sendCalorieBurned calls. The page calls back through the @JavascriptInterface methods to fetch
 * player and game JSON, switch the watch sensor, report start and end codes, and place the camera
 * preview. onDestroy unregisters the listeners, may send a zero report and show the report dialog,
 * and records the exit analytics event.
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
import android.webkit.ValueCallback
import android.widget.FrameLayout

import androidx.core.content.FileProvider
import androidx.lifecycle.Observer

import com.alibaba.fastjson2.JSON
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.lib_common.entity.WebMediaPipeDataBean
import com.elletor.common.R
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
import com.elletor.common.ext.ViewUtil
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

import kotlin.reflect.typeOf
import kotlin.reflect.jvm.javaType

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import org.json.JSONObject

import rxhttp.BaseRxHttp
import rxhttp.tryAwait
import rxhttp.toAwait

/**
 * @description H5显示游戏
 */
class CommonGameH5Activity : BaseGameH5Activity() {


    /**
     * Launch helpers; openGameSingle and openGameMulti differ only in the type string, "single" or
     * "multi", that they forward to openGame.
     */
    companion object {
        fun openGameSingle(
            context: Context, smGameInfo: SMGameInfo,
            intentByNoDisConnect: Boolean = false, gameMode: Int = 1
        ) {
            openGame(
                context,
                smGameInfo,
                "single",
                intentByNoDisConnect,
                gameMode
            )
        }

        fun openGameMulti(
            context: Context, smGameInfo: SMGameInfo,
            intentByNoDisConnect: Boolean = false, gameMode: Int = 1
        ) {
            openGame(
                context,
                smGameInfo,
                "multi",
                intentByNoDisConnect,
                gameMode
            )
        }

        /**
         * The same SMGameInfo is stored under both "game" and "gameBean": the gameBean delegate
         * reads one key, while onCreate reads "game" directly. A Context that is not an Activity
         * has no task to start into, which is why newTask is applied in that case.
         */
        fun openGame(
            context: Context, smGameInfo: SMGameInfo, type: String,
            intentByNoDisConnect: Boolean = false, gameMode: Int = 1
        ) {
            val pairs = arrayOf(
                "game" to smGameInfo,
                "type" to type,
                "gameBean" to smGameInfo,
                "intentByNoDisConnect" to intentByNoDisConnect,
                "gameMode" to gameMode
            )

            val intent = Intent(context, CommonGameH5Activity::class.java)
            if (pairs.isNotEmpty()) intent.withArguments(*pairs)
            //没有activity环境
            if (context !is Activity) {
                intent.newTask()
            }
            context.startActivity(intent)
        }

    }

    /**
     * Receives "single" or "multi" from the companion; jsGetGameInfo hands it to the page as
     * "gameMode".
     */
    var type: String by bundle()
    val gameBean: SMGameInfo by bundle()

    /**
     * Mode 1, the default, is the only mode that registers the watch connection listener and
     * forwards calories to the game.
     */
    val gameMode: Int by bundle(defValue = 1)
    /**
     * When true, connectList ignores every connection change, so no disconnect dialog appears.
     */
    val intentByNoDisConnect: Boolean by bundle(defValue = false)

    /**
     * Disconnect dialog for Huawei devices, built on first use; it has no cancel button, and its
     * handlers dismiss the dialog and finish the activity.
     */
    private val disConnectDia: SuperCommonDia by lazy {
        SuperCommonDia(this@CommonGameH5Activity).setTitleStr(R.string.watch_disconnect_exit_game.getString())
            .setCancelShow(false)
            .setOkClickListener(
                { it.dismiss() }
            ) {
                finish()
            }
    }
    /**
     * Disconnect dialog for OPPO devices; quitting it closes the game on the watch before
     * finishing the activity.
     */
    private val oppoDisConnectDia: OppoDisConnectDialog by lazy {
        OppoDisConnectDialog.newInstance(this@CommonGameH5Activity).apply {
            setQuitClickAction {
                BleCommander.getInstance().closeGame()
                finish()
            }
        }
    }

    /**
     * Watch connection listener, added in onCreate only when gameMode is 1 and removed in
     * onDestroy. The callback's work goes through runMian before it touches a dialog. On a
     * disconnect it shows the brand-specific dialog, and on a reconnect it dismisses it. Devices
     * that are neither OPPO nor Huawei get no dialog.
     */
    private val connectList: OnBleConnectListener by lazy {
        object : OnBleConnectListener {
            override fun connectState(connected: Boolean) {

                logE("收到连接断开回调----$connected")
                runMian {
                    if (intentByNoDisConnect == false) {
                        if (connected) {
                            if (isOppo()) {
                                logE("OPPO收到已连接回调----")
                                oppoDisConnectDia.dismiss()
                            } else if (isHuawei()) {
                                disConnectDia.dismiss()
                            }
                        } else {
                            //判断系统是不是OPPO，是的话跳转专有弹窗
                            if (isOppo()) {
                                logE("OPPO收到已断开回调----")
                                oppoDisConnectDia.show()
                            } else if (isHuawei()) {
                                disConnectDia.show()
                            }
                        }
                    }

                }

            }

        }

    }

    // 收到卡路里后转发给游戏
    private val ob: Observer<Int> by lazy {
        // Observes LiveConstant.currentCalorieCost with observeForever, which is not tied to a
        // lifecycle, so onDestroy must remove it explicitly. A value of 35 becomes the call
        // javascript:WebviewBridge.sendCalorieBurned(35), sent only when gameMode is 1.
        Observer {
            logE("收到的cal" + it, "shoudao ")
            debugShow("方法sendCalorieBurned:\n发送卡路里给游戏\n卡路里:" + it, true)
            if (gameMode == 1) {
                //卡路里返回给游戏
                wb_common.evaluateJavascript("javascript:WebviewBridge.sendCalorieBurned(${it})") {}
            }


        }
    }


    /**
     * Coroutine scope that runs the delayed calorie request started by reqGameStatus code 2.
     */
    private val androidScope by lazy {
        AndroidScope()
    }

    /**
     * Camera preview fragment. jsOpenMediapipe adds it into R.id.fmCamera, and status codes 6 and
     * 7 toggle its AI practice body.
     */
    private val mCameraPreviewFragFm by lazy {
        CameraPreviewFragFm()
    }

    /**
     * Writes the WebView state into outState and also keeps that same Bundle in webViewState.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        //保存bundle
        webViewState = outState
        wb_common.saveState(outState)
    }

    var webViewState: Bundle? = null
    /**
     * Entry timestamp in milliseconds. It is set before super.onCreate, so base setup counts
     * toward the duration that onDestroy sends with game_exit.
     */
    var inTime: Long = 0

    var gameInfo: SMGameInfo? = null
    /**
     * Ensures game_enter is sent once per activity, even if the page reports loading finished more
     * than once.
     */
    private var isGameStart = false

    /**
     * Set when the game reports its end (code 2). onDestroy then skips the zero-value game report,
     * because the real calorie request is already underway.
     */
    var isReqCalorie = false

    override fun onCreate(savedInstanceState: Bundle?) {
        title = "游戏"
        inTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        // If the base onCreate already finished the activity, no listeners or observers are
        // registered.
        if (isFinishing) return

        // Called once for each opened game; onDestroy later reads LoginManager.gameCount to decide
        // whether to show the report dialog.
        LoginManager.setGameCount()

        // A Handler created with no arguments binds to the looper of the current thread, here the
        // main thread; it carries the OPPO background auto-close.
        longClickHandler = Handler()

        // Throws if the intent has no extras; openGame always supplies them.
        if (intent.extras!!.getParcelable<SMGameInfo>("game") != null)
            gameInfo = intent.extras!!.getParcelable("game")

        // Only mode 1 ties the game to the watch connection and to the watch's game lifecycle.
        if (gameMode == 1) {
            BleCommander.getInstance().addConnectListener(connectList)
            BleCommander.getInstance().registerGameLife(this)
        }


        LiveConstant.currentCalorieCost.observeForever(ob)
    }

    private var splashLY: ViewGroup? = null
    /**
     * Builds a red FrameLayout centred at the top of the WebView's parent and hides it at once.
     */
    private fun initViewGroup() {
        splashLY = FrameLayout(this)

        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        (splashLY as FrameLayout).layoutParams = params
        splashLY?.setBackgroundColor(Color.RED)
        (wb_common.parent as ViewGroup).addView(splashLY)
        splashLY?.gone()
    }

    /**
     * Delayed calorie-request job; onDestroy cancels it so requestCal is not sent after the
     * activity is gone.
     */
    private var runJob: Job? = null
    private var longClickHandler: Handler? = null

    /**
     * WebView.pauseTimers pauses JavaScript timers for every WebView in the process, not just this
     * one. On OPPO, leaving the screen starts a 30000 ms (30 s) countdown that closes the game on
     * the watch and finishes the activity.
     */
    override fun onPause() {
        wb_common.pauseTimers()
        super.onPause()

        if (isOppo()) {
            longClickHandler?.postDelayed({
                BleCommander.getInstance().closeGame()
                finish()
            }, 30000)
        }
    }

    override fun onResume() {
        // Must pair with pauseTimers in onPause; otherwise page timers stay frozen across the
        // whole app.
        wb_common.resumeTimers()
        super.onResume()

        if (isOppo()) {
            // Removes every pending post on this handler, which cancels the OPPO 30-second close
            // if the user returns in time.
            longClickHandler?.removeCallbacksAndMessages(null)
        }
    }


    /**
     * Every GsensorBean from the watch becomes one moveP1Game call, posted to the UI thread
     * because the WebView must be used on its own thread. The nine arguments go in a fixed order
     * that the page's function must match: x, y, speed, x_Throw, y_Throw, z_Gravity, count_Throw,
     * x_Gravity, y_Gravity.
     */
    override fun initSettings() {
        super.initSettings()
        // 加入监听器，把手表传感器数据转发给游戏
        BleCommander.getInstance().addSensorDataListener(object : onSensorDataListener {
            override fun sensorData(gsensor: GsensorBean) {
                runOnUiThread {
                    if (wb_common != null) {
                        wb_common.evaluateJavascript("javascript:WebviewBridge.moveP1Game(${gsensor.x},${gsensor.y},${gsensor.speed},${gsensor.x_Throw},${gsensor.y_Throw},${gsensor.z_Gravity},${gsensor.count_Throw},${gsensor.x_Gravity},${gsensor.y_Gravity})",
                            object : ValueCallback<String> {
                                override fun onReceiveValue(value: String?) {}
                            })
                    }
                }
            }

        }, this)
    }

    /**
     * Draws the WebView at its current on-screen size into an ARGB_8888 bitmap. It must run after
     * layout, because a width or height of zero makes createBitmap throw.
     */
    private fun captureWebView() {
        val bitmap = Bitmap.createBitmap(wb_common.width, wb_common.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        wb_common.draw(canvas)

        // 可以在这里处理Bitmap，如保存到文件或共享
        saveBitmapToPrivateStorage(bitmap)
    }

    /**
     * Writes the bitmap as a PNG to webShare.png in the app's external files directory,
     * overwriting that file each time; PNG is lossless, so the quality value of 100 has no effect.
     * Any error is printed, and share is then not reached.
     */
    private fun saveBitmapToPrivateStorage(bitmap: Bitmap) {
        val dir = getExternalFilesDir(null) // 或者其他适合的私有目录
        val file = File(dir, "webShare.png") // 选择一个文件名和路径
        try {
            val stream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.flush()
            stream.close()
            share(file)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * The authority is the package name plus ".10m.provider". It must match a FileProvider
     * declared in the manifest, or getUriForFile throws.
     */
    private fun share(file: File) {
        FileProvider.getUriForFile(
            this, "${packageName}.10m.provider", file
        )
    }

    override fun onDestroy() {
        runCatching {
            // A set BreakContanst.courseId means a course session. The related id is then the
            // course id, with gameId 0; otherwise it is the game's gid, with courseId 0.
            val isMultiType = BreakContanst.courseId != null
            scopeLife {
                val relId =
                    if (isMultiType) BreakContanst.courseId else gameBean.gid
                if (relId != null) {
                    // A game that never sent end code 2 gets a report with zero calories, seconds
                    // and beats, so the session is still recorded; tryAwait absorbs a failed
                    // request.
                    if (!isReqCalorie) {
                        RequestRepository.gameReport(
                            gameId = if (isMultiType) 0 else gameBean.gid,
                            calorie = 0,
                            second = 0,
                            beatNum = 0,
                            courseId = if (isMultiType) BreakContanst.courseId else 0,
                        ).toAwait<GameReportBean>(BaseRxHttp.wrapBaseDataParse(typeOf<GameReportBean>().javaType))
                            .tryAwait {

                            }
                    }
                }
            }

            // The check parses as (count != 0 && count is odd) || dialogCount >= 3. For example,
            // gameCount 3 closes without a dialog, gameCount 4 with dialogCount 1 shows the
            // dialog, and gameCount 4 with dialogCount 3 closes.
            if (LoginManager.gameReportSubmit) {
                LiveConstant.gameAcClose.postValue(true)
            } else {
                if (LoginManager.gameCount != 0 && LoginManager.gameCount % 2 != 0 || LoginManager.gameReportDiaCount >= 3) {
                    LiveConstant.gameAcClose.postValue(true)
                } else {
                    // The dialog is built on PlanConstants.context, not on this activity, which is
                    // being torn down. A null context throws here, and runCatching logs the
                    // failure.
                    GamePlayReportDialog(PlanConstants.context!!).apply {
                        val relId =
                            if (isMultiType) BreakContanst.courseId else gameBean.gid
                        if (relId != null) {
                            setData(
                                isMultiType,
                                relId,
                                gameBean.gameType,
                                gameMode
                            )
                            show()
                        }
                    }
                }
            }

            // These unregistrations sit in the same runCatching block, so they run only if the
            // report and dialog steps above did not throw.
            LiveConstant.currentCalorieCost.removeObserver(ob)
            runJob?.cancel()
            BleCommander.getInstance().removeConnectListener(connectList)
        }.onFailure { log(it) }
        // For a challenge, completion comes from the server (gameStatus == 1) before game_exit is
        // sent; otherwise it comes from BreakContanst.current_level_status. The duration is now
        // minus inTime, so entering at 1,000,000 ms and leaving at 1,095,000 ms reports 95,000.
        if (BreakContanst.is_challenge_active == true) {
            scope {
                val bean =
                    RequestRepository.getGameStatus(
                        gameBean.gid,
                        BreakContanst.challenge_id?.toLong()
                    ).toBaseBeanWithDialog<GameStatusBean>()
                bean?.also {
                    SensorsDataManager.getInstance().game_exit(
                        BreakContanst.gameMode,       //游戏模式 单人/多人
                        BreakContanst.game_type,      //游戏类型
                        gameBean.gid.toString(),//游戏id
                        gameBean.gname,               //游戏名称 跟id一一对应
                        BreakContanst.unlock_method,  //解锁方式
                        BreakContanst.is_challenge_active, //	是否为闯关
                        BreakContanst.beats_type,  //	节拍类型
                        BreakContanst.challenge_id,   //	闯关id
                        BreakContanst.challenge_name,   //	闯关名称
                        BreakContanst.challenge_level_index,  //	闯关关卡
                        it.data?.gameStatus == 1,  //是否完成
                        System.currentTimeMillis() - inTime
                    )
                }
            }
        } else {
            SensorsDataManager.getInstance().game_exit(
                BreakContanst.gameMode,       //游戏模式 单人/多人
                BreakContanst.game_type,      //游戏类型
                gameBean.gid.toString(),//游戏id
                gameBean.gname,               //游戏名称 跟id一一对应
                BreakContanst.unlock_method,  //解锁方式
                BreakContanst.is_challenge_active, //	是否为闯关
                BreakContanst.beats_type,  //	节拍类型
                BreakContanst.challenge_id,   //	闯关id
                BreakContanst.challenge_name,   //	闯关名称
                BreakContanst.challenge_level_index,  //	闯关关卡
                BreakContanst.current_level_status,  //是否完成
                System.currentTimeMillis() - inTime
            )
        }
        // Drops a pending OPPO auto-close so it cannot fire after the activity is destroyed.
        if (isOppo()) {
            longClickHandler?.let {
                it.removeCallbacksAndMessages(null)
                longClickHandler = null
            }
        }
        // super.onDestroy runs last, after listener removal and the analytics calls.
        super.onDestroy()


    }

    /**
     * 提供给H5的玩家信息
     * app: {"userId":"","name":"","head":""}
     *
     * 获取头像昵称方法
     */
    @JavascriptInterface
    override fun jsGetP1Data(): String {
        // Answers the page with a JSON string of userId, name and head, plus fixed mac and token
        // values. With org.json, putting a null value removes the key, so a missing nickname or
        // avatar is simply absent.
        val headPic = LoginManager.imageUrl
        val nickName = LoginManager.nickName
        val uid = LoginManager.uid
        val obj = JSONObject()
        obj.put("userId", uid)
        obj.put("name", nickName)
        obj.put("head", headPic)
        obj.put("mac", "sss")
        obj.put("token", "222222")
        val jsonData = obj.toString()
        logE(jsonData, "jsGetP1Data")
        return jsonData
    }

    @JavascriptInterface
    override fun jsGetGameInfo(): String {
        // The server URL drops the last character of HttpHost.host, so a host ending in "/" is
        // sent without it. An empty host makes removeRange throw; the catch swallows that, and
        // every key after gid is left out. Any device that is not Samsung reports "huawei". A copy
        // with the token removed is what gets logged.
        val headPic = LoginManager.imageUrl
        val nickName = LoginManager.nickName
        val uid = LoginManager.uid
        val obj = JSONObject()
        try {

            obj.put("token", LoginManager.token)
            obj.put("uid", "" + uid)
            obj.put("gid", gameBean.gid)
            obj.put("serverUrl", HttpHost.host.removeRange(HttpHost.host.length - 1, HttpHost.host.length))
            obj.put("joinRaceId", 0)
            obj.put("otpToken", "")
            obj.put("roomId", 0)
            obj.put("name", nickName)
            obj.put("head", headPic)
            if (isSamsung()) {
                obj.put("deviceName", "Samsung")
            } else {
                obj.put("deviceName", "huawei")
            }
            obj.put("gameMode", type)
            obj.put("gameName", gameBean.gname)
            obj.put("is_challenge_active", BreakContanst.is_challenge_active)
        } catch (e: Throwable) {

        }
        val jsonData = obj.toString()
        // 日志中不输出token
        val logObj = JSONObject(jsonData)
        logObj.remove("token")
        logE(logObj.toString(), "游戏数据")
        return jsonData
    }

    /**
     * 打开手表传感器
     */
    @JavascriptInterface
    override fun jsOpenGSensor(roleId: Int) { //开启手表传感器    "openGSensor"
        logE("打开陀螺仪")
        super.jsOpenGSensor(roleId)
        // After the base handling, the watch starts streaming sensor data, which reaches the page
        // through the listener added in initSettings.
        BleCommander.getInstance().openSensor(true)
    }

    @JavascriptInterface
    override fun jsCloseGSensor(roleId: Int) { //关闭手表传感器 "closeGSensor"
        super.jsCloseGSensor(roleId)
        logE("关闭陀螺仪")
        BleCommander.getInstance().openSensor(false)
    }

    @JavascriptInterface
    override fun jsHideLoading() { //请求隐藏loading页面 "hideLoading"
        super.jsHideLoading()
    }

    @JavascriptInterface
    override fun jsCloseGame() { //请求关闭游戏  "closeGame"
        // The watch is told to close the game before the base class closes the page.
        BleCommander.getInstance().closeGame()
        super.jsCloseGame()
    }

    @JavascriptInterface
    override fun jsloadingFinish() { //游戏资源已下载完成  "loadingFinish"
        super.jsloadingFinish()
    }

    @JavascriptInterface
    override fun jsVirtualKeys(type: Int) { //虚拟按键
        super.jsVirtualKeys(type)
    }

    /**
     * The first page load starts the analytics game_enter event; isGameStart keeps later loads
     * from repeating it.
     */
    override fun onPageLoadFinish() {
        super.onPageLoadFinish()
        if (!isGameStart) {
            isGameStart = true
            scopeLife {
                //游戏启动时调用
                SensorsDataManager.getInstance().game_enter(
                    BreakContanst.gameMode,       //游戏模式 单人/多人
                    BreakContanst.game_type,      //游戏类型
                    gameBean.gid.toString(),//游戏id
                    gameBean.gname,               //游戏名称 跟id一一对应
                    BreakContanst.unlock_method,  //解锁方式
                    BreakContanst.is_challenge_active, //	是否为闯关
                    BreakContanst.beats_type,  //	节拍类型
                    BreakContanst.challenge_id,   //	闯关id
                    BreakContanst.challenge_name,   //	闯关名称
                    BreakContanst.challenge_level_index,  //	闯关关卡
                    BreakContanst.current_level_status  //	是否通关
                )
            }
        }
    }

    /**
     * 游戏请求卡路里
     */
    @JavascriptInterface
    override fun reqCalorieBurned() {//请求卡路里
        // Nothing is returned to the page here; calorie values arrive through the observer ob once
        // the watch reports them.
        super.reqCalorieBurned()
        debugShow("方法:reqCalorieBurned\n游戏请求卡路里")
        logE("游戏请求卡路里", "游戏请求卡路里")
    }

    @JavascriptInterface
    override fun reqGameAgain() {
    }

    /**
     * 游戏中途退出：提示msg后关闭页面
     */
    @JavascriptInterface
    override fun terminateGame(msg: String?) {
        // JavaScript interface methods are called on a WebView background thread, so the toast and
        // finish are posted to the UI thread. A null message just closes the page.
        super.terminateGame(msg)
        runOnUiThread {
            msg?.apply {
                ToastUtils.showDefaultToast(this)
            }
            finish()
        }
    }

    @JavascriptInterface
    fun enterH5Game(gameInfo: String) {

    }


    /**
     * reqGameStatus 游戏状态控制
     * code:1 游戏开始  2:游戏结束  6/7:显示/隐藏AI练习人体
     */
    @JavascriptInterface
    override fun reqGameStatus(jsonStr: String?) {
        // Text that fastjson cannot parse is ignored without a message. A missing code reads as 0
        // through getIntValue, and no branch handles 0.
        logE(jsonStr, "收到的数据")
        var planId = if (BreakContanst.courseId != null) BreakContanst.courseId?.toLong() else gameBean.gid
        runCatching {
            JSON.parseObject(jsonStr)
        }.onSuccess {
            runCatching {
                it.getIntValue("code")
            }.onSuccess {
                when (it) {
                    1 -> {
                        try {
                            // Code 1 also carries the opponent's id. A blank string or a Gson
                            // failure gives a null bean, and mUuid is then cleared to null before
                            // the watch sport starts.
                            val bean: BasePlayerBean<GamePlayUuidBean>? = if (!jsonStr.isNullOrBlank()) {
                                try {
                                    val builder = GsonFactory.getSingletonGson()
                                    builder.fromJson<Any?>(
                                        jsonStr,
                                        object : TypeToken<BasePlayerBean<GamePlayUuidBean>>() {}.type
                                    ) as? BasePlayerBean<GamePlayUuidBean>
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                    null
                                }
                            } else null

                            PlanConstants.mUuid = bean?.data?.other_uid
                            logE("解析bean:" + bean)
                        } catch (e: Throwable) {

                        }

                        BleCommander.getInstance().startSport()
                        logE("游戏请求开始", "游戏")
                        debugShow("方法:reqGameStatus\n 参数: ${jsonStr}\n收到游戏开始游戏")

                    }
                    2 -> {
                        isReqCalorie = true
                        // The delay is 400 ms on Samsung and 1000 ms elsewhere before the watch is
                        // asked for calories. The value comes back through
                        // LiveConstant.currentCalorieCost to ob, which forwards it to the game.
                        runJob = androidScope.launchJob {
                            delay(if (isSamsung()) 400 else 1000)
                            BleCommander.getInstance().requestCal()
                            debugShow("方法:reqGameStatus\n 延迟结算")
                        }

                        logE("游戏请求结束", "游戏")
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


    private fun debugShow(pram: String, isGo: Boolean = false) {
    }

    /**
     * 把MediaPipe数据发送给H5
     * @param data WebMediaPipeDataBean
     */
    fun sendMediaPipeData(data: WebMediaPipeDataBean) {
        // The Gson JSON of the data is passed through toGsonStr and inserted as the argument of
        // mediapipeBridge.game_mediapipeDate_receive, on the UI thread.
        runOnUiThread {
            if (wb_common != null)
                wb_common.evaluateJavascript("javascript:mediapipeBridge.game_mediapipeDate_receive(${toGsonStr(GsonUtils.toJson(data))})") {}
        }
    }

    /**
     * js: GM.openMediapipe()
     * 添加摄像头预览
     */
    @JavascriptInterface
    override fun jsOpenMediapipe() {
        // commitNow attaches the fragment at once, and the isAdded check stops a second add of the
        // same fragment instance, which would throw.
        runOnUiThread {
            logE("jsOpenMediapipe", "+++++++++++++++++++++++++++")
            if (!mCameraPreviewFragFm.isAdded)
                supportFragmentManager.beginTransaction().add(R.id.fmCamera, mCameraPreviewFragFm)
                    .commitNow()
        }
    }

    /**
     * js: GM.closeMediapipe()
     */
    @JavascriptInterface
    override fun jsCloseMediapipe() {
        logE("jsCloseMediapipe", "+++++++++++++++++++++++++++")
    }

    @JavascriptInterface
    override fun jsUniversalSharing(jsonStr: String) {

    }

    /**
     * 摄像头预览的宽高，单位px
     */
    var cameraWidth = 0
    /**
     * Pixel sizes from the latest jsSetMediapipeSizeAndPos call. A missing key reads as 0 through
     * getIntValue and is converted and applied like any other value.
     */
    var cameraHeight = 0

    /**
     * 用于 H5 设置摄像头预览的宽高和位置，参数为 JSON 字符串，width、height、x、y 单位均为 dp
     * 样例:GM.setMediapipeSizeAndPos({ width: 120, height: 120, x: 0, y: 0 })
     */
    @JavascriptInterface
    override fun jsSetMediapipeSizeAndPos(argsStr: String) {
        logE(JSON.parseObject(argsStr).toString(), "jsSetMediapipeSizeAndPos+++++++++++++++++++++++++++++++++++++")
        runCatching {
            JSON.parseObject(argsStr)
        }.onSuccess {
            runCatching {
                it.getIntValue("width")
            }.onSuccess {
                cameraWidth = HelperUtils.dpToPx(it)
            }
            runCatching {
                it.getIntValue("height")
            }.onSuccess {
                cameraHeight = HelperUtils.dpToPx(it)
            }
            var x = 0
            var y = 0
            runCatching {
                it.getIntValue("x")
            }.onSuccess {
                x = HelperUtils.dpToPx(it)
            }
            runCatching {
                it.getIntValue("y")
            }.onSuccess {
                y = HelperUtils.dpToPx(it)
            }
            // The preview slides from its current X/Y to the target pixels. Width and height are
            // grown or shrunk by rewriting fmCamera's layout params on every animation frame. All
            // four animations run together for 500 ms.
            runOnUiThread {
                val animX = ObjectAnimator.ofFloat(fmCamera, "X", fmCamera.x, x.toFloat())
                val animY = ObjectAnimator.ofFloat(fmCamera, "Y", fmCamera.y, y.toFloat())

                // Each frame must write the width back into the layout params and request layout;
                // the view does not resize otherwise.
                val animWidth = ValueAnimator.ofInt(fmCamera.width, cameraWidth).apply {
                    addUpdateListener { valueAnimator ->
                        val animatedValue = valueAnimator.animatedValue as Int
                        val layoutParams = this@CommonGameH5Activity.fmCamera.layoutParams
                        layoutParams.width = animatedValue
                        this@CommonGameH5Activity.fmCamera.layoutParams = layoutParams
                        this@CommonGameH5Activity.fmCamera.requestLayout()
                    }
                }

                val animHeight = ValueAnimator.ofInt(fmCamera.height, cameraHeight).apply {
                    addUpdateListener { valueAnimator ->
                        val animatedValue = valueAnimator.animatedValue as Int
                        val layoutParams = this@CommonGameH5Activity.fmCamera.layoutParams
                        layoutParams.height = animatedValue
                        this@CommonGameH5Activity.fmCamera.layoutParams = layoutParams
                        this@CommonGameH5Activity.fmCamera.requestLayout()
                    }
                }


                AnimatorSet().apply {
                    playTogether(animX, animY, animWidth, animHeight)
                    duration = 500
                }.start()


            }


        }

    }


    /**
     * 方法GM.hideMediapipe()	隐藏摄像头预览
     */
    @JavascriptInterface
    override fun jsHideMediapipe() {
        // Only the visibility of fmCamera changes; the camera fragment stays added.
        logE("jsHideMediapipe", "+++++++++++++++++++++++++++")
        runOnUiThread {
            ViewUtil.setInvisible(fmCamera)
        }

    }

    /**
     * 方法GM.showMediapipe()	显示摄像头预览
     */
    @JavascriptInterface
    override fun jsShowMediapipe() {
        logE("jsShowMediapipe", "+++++++++++++++++++++++++++")
        runOnUiThread {
            ViewUtil.setVisible(fmCamera)
        }
    }

    /**
     * * event,埋点事件id
     * data,埋点数据
     */
    @JavascriptInterface
    override fun jsGameTrackingPoints(argsStr: String) {
        // A payload without an event name sends nothing. If reading the data object throws, the
        // event is still sent, with null data; otherwise the data is converted with toFastJson
        // first.
        runOnUiThread {
            runCatching {
                JSON.parseObject(argsStr)
            }.onSuccess {
                runCatching {
                    it.getString("event")
                }.getOrNull()?.let { event ->
                    runCatching {
                        it.getJSONObject("data")
                    }.onSuccess {
                        val fastJson = toFastJson(it)
                        SensorsDataManager.getInstance().customEvent(event, fastJson)
                    }.onFailure {
                        SensorsDataManager.getInstance().customEvent(event, null)
                    }
                }
            }
        }
    }

}
