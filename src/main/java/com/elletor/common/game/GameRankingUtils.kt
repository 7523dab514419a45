/*
 * Launches an H5 game activity from a GameListBean in one of two modes: watch mode (gameMode 1,
 * which uses resourceUrl) or camera-based visual mode (gameMode 2, which uses liveResource).
 * openGame chooses the mode, asking for camera permission or showing GameStartDia when both
 * resources exist. openRemark writes the launch parameters into the global PlanConstants,
 * BleCommander and LoginManager, and in watch mode waits for BleCommander to connect. realOpenGame
 * builds an SMGameInfo, records tracking fields in BreakContanst and gameInfoExpand, calls
 * breakStart and opens the single or multi-player activity. The expected order is openGame, then
 * openRemark, then realOpenGame, but openRemark is public and can be entered directly with any
 * gameMode.
 */
package com.elletor.common.game

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.elletor.common.R
import com.elletor.common.base.BaseApp
import com.elletor.common.base.topActivity
import com.elletor.common.bean.BaseResultBean
import com.elletor.common.bean.GameListBean
import com.elletor.common.bean.SMGameInfo
import com.elletor.common.ble.BleCommander
import com.elletor.common.ble.OnOpenGameListener
import com.elletor.common.constant.PlanConstants
import com.elletor.common.constant.SaveUtils
import com.elletor.common.ext.getString
import com.elletor.common.ext.isOther
import com.elletor.common.ext.isSamsung
import com.elletor.common.ext.scope
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.toBaseBeanWithDialog
import com.elletor.common.login.LoginManager
import com.elletor.common.ui.ac.CommonDanceGameH5Activity
import com.elletor.common.ui.ac.CommonGameH5Activity
import com.elletor.common.utils.CameraUtils
import com.elletor.common.utils.ToastUtils
import com.elletor.common.utils.event.BreakContanst
import com.elletor.common.utils.sensorsdata.SensorsDataContanst
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.common.widgets.dia.GameCameraSettingDia
import com.elletor.common.widgets.dia.GameStartDia
import kotlin.jvm.JvmStatic

object GameRankingUtils {

    /**
     * Extra fields for the current launch, replaced with a fresh map on every realOpenGame call.
     * For example, type 2 on a non-Samsung device gives gameMode=multi and deviceName set to the
     * app channel.
     */
    var gameInfoExpand: Map<String, String> = HashMap()

    /**
     * Entry point that checks the game and routes it to a mode. Nothing is returned. In the camera
     * paths the launch happens later inside the permission callback, and a denied permission shows
     * GameCameraSettingDia instead of opening the game.
     */
    @JvmStatic
    @JvmOverloads
    fun openGame(
        context: Context,
        gid: Long,
        isInvite: Boolean = false,
        game: GameListBean? = null,
        keyboard: Int = 1,
        planId: Int? = null,
        index: Int? = null,
        free: Int? = 1,
        courseId: Long? = null,
        type: Int = 1,
        intentNoConnect: Boolean = false,
        fromPage: String = "",
        needVip: Boolean = false,
        unlock_method: String? = null,//解锁途径
        is_challenge_active: Boolean? = null,//活动,仅适用挑战赛
        beats_type: String? = null,//节拍枪类型
        challenge_id: String? = null,//关卡id
        challenge_name: String? = null,
        current_level_status: Boolean? = null,//当前关卡状态是否失败
        challenge_level_index:Int = -1

    ) {
        // A null game ends the call with no feedback, unlike a game with no resources, which gets
        // a toast below.
        game ?: return
        if (game.resourceUrl.isNullOrEmpty() && game.liveResource.isNullOrEmpty()) {
            ToastUtils.showDefaultToast("游戏资源为空")
            return
        }

        // Visual mode is forced when isOther() is true, for dance games (gameType 4), or when
        // there is no watch resource. For example, isOther() false, gameType 1, an empty
        // resourceUrl and a set liveResource land here and open with gameMode 2.
        if (isOther() || (!isOther() && game.gameType == 4) || (!isOther() && game.resourceUrl.isNullOrEmpty())) {
            //直接以视觉模式打开，需要摄像头权限
            topActivity?.let {
                // The camera request needs the top activity to be an AppCompatActivity. If it is
                // null or of another type, nothing is opened and no message is shown.
                if (it is AppCompatActivity) {
                    CameraUtils.requestCamera(
                        it,
                        getString(R.string.ai_game_permission)
                    ) {
                        // The permission result goes to analytics before the branch, so both grant
                        // and denial are recorded.
                        SensorsDataManager.getInstance()
                            .permission_authorization("摄像头", it, SaveUtils.trigger_scene)
                        if (it) {
                            openRemark(
                                context, gid, isInvite, game, keyboard, planId, index, free, courseId, type,
                                intentNoConnect, fromPage, needVip, gameMode = 2, unlock_method = unlock_method, is_challenge_active = is_challenge_active, beats_type = beats_type, challenge_id = challenge_id, challenge_name = challenge_name, current_level_status = current_level_status,challenge_level_index
                            )
                        } else {
                            // On denial the game is not opened; the dialog is the only follow-up.
                            GameCameraSettingDia(context).show()
                        }
                    }
                }
            }
        } else if (game.liveResource.isNullOrEmpty() && !game.resourceUrl.isNullOrEmpty()) {
            //只有手表资源，以手表模式打开
            openRemark(
                context, gid, isInvite, game, keyboard, planId, index, free, courseId, type,
                intentNoConnect = intentNoConnect, fromPage = fromPage, needVip = needVip, gameMode = 1, unlock_method = unlock_method
                , is_challenge_active = is_challenge_active, beats_type = beats_type, challenge_id = challenge_id, challenge_name = challenge_name, current_level_status = current_level_status,challenge_level_index
            )
        } else if (!game.liveResource.isNullOrEmpty() && game.resourceUrl.isNullOrEmpty()) {
            topActivity?.let {
                if (it is AppCompatActivity) {
                    CameraUtils.requestCamera(
                        it,
                        getString(R.string.ai_game_permission)
                    ) {
                        SensorsDataManager.getInstance()
                            .permission_authorization("摄像头", it, SaveUtils.trigger_scene)
                        if (it) {
                            openRemark(
                                context, gid, isInvite, game, keyboard, planId, index, free, courseId, type,
                                intentNoConnect, fromPage, needVip, gameMode = 2
                                , unlock_method = unlock_method, is_challenge_active = is_challenge_active, beats_type = beats_type, challenge_id = challenge_id, challenge_name = challenge_name, current_level_status = current_level_status,challenge_level_index
                            )
                        } else {
                            GameCameraSettingDia(context).show()
                        }
                    }
                }
                ToastUtils.showDefaultToast("错误")
            }
        } else {
            //两种资源都有，由用户选择模式
            GameStartDia(context).setOnGameStartClick(object : GameStartDia.OnGameStartClick {
                // startType comes from the dialog and is passed on unchanged as gameMode. A value
                // of 2 goes through the camera request, and any other value opens directly on the
                // watch path.
                override fun onGameStartClick(startType: Int) {
                    if (startType == 2) {
                        //视觉模式
                        topActivity?.let { it ->
                            if (it is AppCompatActivity) {
                                CameraUtils.requestCamera(
                                    it,
                                    getString(R.string.ai_game_permission)
                                ) {
                                    SensorsDataManager.getInstance()
                                        .permission_authorization(
                                            "摄像头",
                                            it,
                                            SaveUtils.trigger_scene
                                        )
                                    if (it) {
                                        openRemark(
                                            context, gid, isInvite, game, keyboard, planId, index, free, courseId, type,
                                            intentNoConnect, fromPage, needVip, gameMode = startType
                                            , unlock_method = unlock_method, is_challenge_active = is_challenge_active, beats_type = beats_type, challenge_id = challenge_id, challenge_name = challenge_name, current_level_status = current_level_status,challenge_level_index
                                        )
                                    } else {
                                        GameCameraSettingDia(context).show()
                                    }
                                }
                            }
                        }
                    } else {
                        openRemark(
                            context, gid, isInvite, game, keyboard, planId, index, free, courseId, type,
                            intentNoConnect, fromPage, needVip, gameMode = startType
                            , unlock_method = unlock_method, is_challenge_active = is_challenge_active, beats_type = beats_type, challenge_id = challenge_id, challenge_name = challenge_name, current_level_status = current_level_status,challenge_level_index
                        )
                    }
                }

            }, fromPage).show()
        }

    }

    /**
     * @param type Int 游戏打开方式，1：单人，2：多人
     * @param planId Int?  计划id
     */
    @JvmStatic
    @JvmOverloads
    fun openRemark(
        context: Context,
        gid: Long,
        isInvite: Boolean = false,
        game: GameListBean? = null,
        keyboard: Int = 1,
        planId: Int? = null,
        index: Int? = null,
        free: Int? = 1,
        courseId: Long? = null,
        type: Int = 1,
        intentNoConnect: Boolean = false,
        fromPage: String = "",
        needVip: Boolean = false,
        gameMode: Int = 1,
        unlock_method: String? = null,//解锁途径
        is_challenge_active: Boolean? = null,//活动,仅适用挑战赛
        beats_type: String? = null,//节拍枪类型
        challenge_id: String? = null,//关卡id
        challenge_name: String? = null,
        current_level_status: Boolean? = null,
        challenge_level_index:Int = -1
    ) {
        // Launch parameters live in the global PlanConstants and are overwritten on every call,
        // with mUuid cleared, so later readers see only the latest launch. gameMode defaults to 1,
        // the watch mode.
        PlanConstants.planId = planId
        PlanConstants.index = index
        PlanConstants.courseId = courseId
        PlanConstants.context = context
        PlanConstants.mUuid = null
        PlanConstants.gamePlayer = type
        PlanConstants.needVip = needVip
        PlanConstants.gameMode = gameMode//默认手表模式

        // A null game skips BleCommander but is still passed to LoginManager; realOpenGame later
        // returns early for it.
        game?.let {
            BleCommander.getInstance().setGameInfo(it)
        }
        LoginManager.setGameInfo(game)
        // Visual mode opens at once because no watch is needed.
        if (gameMode == 2) {
            //视觉为直接开游戏，不用连接手表
            realOpenGame(
                context, gid, isInvite, game, keyboard, planId, index, free, courseId, type,
                intentNoConnect = intentNoConnect, fromPage = fromPage, needVip = needVip, gameMode, unlock_method, is_challenge_active, beats_type, challenge_id, challenge_name,current_level_status,challenge_level_index
            )
        } else {
            // intentNoConnect also opens at once in watch mode. Only watch mode without
            // intentNoConnect waits for BleCommander.openGame to report a connection.
            if (intentNoConnect) {
                realOpenGame(
                    context, gid, isInvite, game, keyboard, planId, index, free, courseId, type,
                    intentNoConnect = intentNoConnect, fromPage = fromPage, needVip = needVip, gameMode, unlock_method, is_challenge_active, beats_type, challenge_id, challenge_name,current_level_status,challenge_level_index
                )
            } else {
                //仅仅手表模式，先连接手表
                BleCommander.getInstance().openGame(context, object : OnOpenGameListener {
                    // Runs after the watch connects. The bound result is uploaded while
                    // gameStartFirstIsUpLoad is still false, and after that only when watchConnect
                    // shows the previous result was not connected. For example, a failure then a
                    // success uploads again, but two successes in a row upload once.
                    override fun openGame() {//连接成功后再开游戏
                        if (!SensorsDataContanst.gameStartFirstIsUpLoad) {
                            SensorsDataContanst.gameStartFirstIsUpLoad = true
                            SensorsDataManager.getInstance()
                                .smartwatch_binding_result("已绑定", "游戏")
                        } else {
                            if (!SensorsDataContanst.watchConnect) {
                                //如果是跟上次的状态不一样才统计
                                SensorsDataManager.getInstance()
                                    .smartwatch_binding_result("已绑定", "游戏")
                            }
                        }
                        // watchConnect is updated only after the comparison above, so the next
                        // callback compares against this result.
                        SensorsDataContanst.watchConnect = true
                        realOpenGame(
                            context,
                            gid,
                            isInvite,
                            game,
                            keyboard,
                            planId,
                            index,
                            free,
                            courseId,
                            type,
                            intentNoConnect = intentNoConnect,
                            fromPage = fromPage,
                            needVip = needVip,
                            gameMode = gameMode,
                            unlock_method,
                            is_challenge_active, beats_type, challenge_id, challenge_name,current_level_status,challenge_level_index
                        )
                    }

                    // On failure the game is not opened. The unbound result follows the same rule
                    // of reporting once, then only on a change; for example, two failures in a row
                    // upload once.
                    override fun failOpenGame() {
                        if (!SensorsDataContanst.gameStartFirstIsUpLoad) {
                            SensorsDataContanst.gameStartFirstIsUpLoad = true
                            SensorsDataManager.getInstance()
                                .smartwatch_binding_result("未绑定", "游戏")
                        } else {
                            if (SensorsDataContanst.watchConnect) {
                                //如果是跟上次的状态不一样才统计
                                SensorsDataManager.getInstance()
                                    .smartwatch_binding_result("未绑定", "游戏")
                            }
                        }
                        SensorsDataContanst.watchConnect = false
                    }
                })
            }
        }
    }

    /**
     * Builds the SMGameInfo handed to the activity, stores the tracking state, calls breakStart,
     * then starts the activity chosen by type and gameType.
     */
    private fun realOpenGame(
        context: Context,
        gid: Long,
        isInvite: Boolean = false,
        game: GameListBean? = null,
        keyboard: Int = 1,
        planId: Int? = null,
        index: Int? = null,
        free: Int? = 1,
        courseId: Long? = null,
        type: Int = 1,
        intentNoConnect: Boolean = false,
        fromPage: String = "",
        needVip: Boolean = false,
        gameMode: Int = 1,
        unlock_method: String? = null,
        is_challenge_active: Boolean? = null,
        beats_type: String? = null,
        challenge_id: String? = null,
        challenge_name: String? = null,
        current_level_status: Boolean? = null,
        challenge_level_index: Int=-1
    ) {
        game ?: return

        val gameInfo = SMGameInfo()
        gameInfo.gid = gid//游戏id
        gameInfo.gname = game.gname//游戏名称
        // gameMode 2 reads liveResource, and any other value reads resourceUrl. For example, a
        // watch-mode launch of a game that has only liveResource stops at the empty-resource toast
        // below.
        gameInfo.resourceUrl =
            if (gameMode == 2) game.liveResource else game.resourceUrl
        // Dance games (gameType 4) always get vertical 2, whatever the bean's own value is.
        gameInfo.vertical =
            if (game.gameType == 4) 2 else game.vertical//是否横屏,游戏类型
        gameInfo.gameType = game.gameType
        gameInfo.hardLevel = game.hardLevelNew//难度
        gameInfo.bpm = game.bpm//bpm
        gameInfo.background = game.background//游戏背景
        gameInfo.time = game.timeCostNew//花费时间,游戏时间

        // Checked again here because openRemark is public and can pass a gameMode whose matching
        // resource is empty.
        if (gameInfo.resourceUrl.isNullOrEmpty()) {
            ToastUtils.showDefaultToast("游戏资源为空")
            return
        }


        // BreakContanst keeps these values as globals for the current play and overwrites them per
        // launch. gameMode 1 is labelled watch and any other value visual.
        BreakContanst.courseId = courseId
        BreakContanst.gameMode = if (gameMode == 1) "手表" else "视觉"
        // gameType 4 is labelled dance, 3 fitness, and every other value game.
        BreakContanst.game_type = when {
            game.gameType == 4 -> "舞蹈"
            game.gameType == 3 -> "健身"
            else -> "游戏"
        }
        BreakContanst.unlock_method = unlock_method
        BreakContanst.is_challenge_active = is_challenge_active
        BreakContanst.beats_type = beats_type
        BreakContanst.challenge_id = challenge_id
        BreakContanst.fromPage = fromPage
        BreakContanst.challenge_name = challenge_name
        BreakContanst.current_level_status = current_level_status
        BreakContanst.challenge_level_index = challenge_level_index
         // The whole map is replaced rather than merged, so no key from an earlier launch remains.
         // type 1 maps to single and any other type to multi.
         gameInfoExpand = mutableMapOf(
            "gameMode" to if (type == 1) "single" else "multi",
            "deviceName" to (if (isSamsung()) "Samsung" else BaseApp.getInstance().channel)
        )

        scope {
            // challenge_id is converted with toLong, so when present it is expected to hold a
            // decimal number; a null id is sent as null.
            RequestRepository.breakStart(
                game.gid,
                challenge_id?.toLong()
            )
                .toBaseBeanWithDialog<BaseResultBean>()
        }




        // type picks single (1) or multi (any other value), and gameType 4 picks the dance
        // activity, giving four targets. For example, type 2 with gameType 4 opens
        // CommonDanceGameH5Activity.openGameMulti.
        if (type == 1) {//单人跳转单人
            if (gameInfo.gameType == 4) {
                CommonDanceGameH5Activity.openGameSingle(context, gameInfo, intentNoConnect, gameMode)
            } else {
                CommonGameH5Activity.openGameSingle(context, gameInfo, intentNoConnect, gameMode)
            }
        } else {//多人跳转多人
            if (gameInfo.gameType == 4) {
                CommonDanceGameH5Activity.openGameMulti(context, gameInfo, intentNoConnect, gameMode)
            } else {
                CommonGameH5Activity.openGameMulti(context, gameInfo, intentNoConnect, gameMode)
            }
        }
    }
}
