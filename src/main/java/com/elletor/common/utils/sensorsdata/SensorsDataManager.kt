/*
 * Wraps the Sensors Analytics SDK behind a lazily created singleton that the rest of the app calls
 * to record events. init starts the SDK, links a logged-in uid, attaches channel, watch and device
 * properties to every event, and turns on automatic app start, end and screen tracking. Most other
 * methods build a JSONObject from their arguments and pass it to
 * SensorsDataAPI.sharedInstance().track under a fixed event name. The three exposure methods
 * instead register a View so that the SDK records the event itself. init has to run first, because
 * every method uses the shared SDK instance that startWithConfigOptions sets up.
 */
package com.elletor.common.utils.sensorsdata

import android.content.Context
import android.os.Build
import android.view.View

import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureConfig
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureData
import com.elletor.common.base.BaseApp
import com.elletor.common.ble.BleCommander
import com.elletor.common.constant.SaveUtils
import com.elletor.common.login.LoginManager
import com.elletor.common.login.isVip
import com.elletor.common.utils.DeviceInfoUtil
import com.elletor.common.utils.HarmonyUtils

import org.json.JSONException
import org.json.JSONObject

/**
 * Singleton wrapper around the SDK: the private constructor means the only instance comes from
 * getInstance. It holds no event state of its own beyond the two URL fields.
 */
class SensorsDataManager private constructor() {

    @JvmField
    var SA_SERVER_URL_DEBUG = "https://analytics.example/sa?project=default&token=YOUR_SA_TOKEN"
    @JvmField
    var SA_SERVER_URL = "https://analytics.example/sa?project=production&token=YOUR_SA_TOKEN"

    companion object {
        @Volatile
        private var instance: SensorsDataManager? = null

        /**
         * Double-checked locking: once the instance exists, callers get it without taking the
         * lock. Only the first concurrent callers contend on the lock.
         */
        fun getInstance(): SensorsDataManager {
            return instance ?: synchronized(this) {
                // Re-checked inside the lock because two threads can both see null at the outer
                // check; only the first to enter creates the instance, and the second reuses it.
                instance ?: SensorsDataManager().also { instance = it }
            }
        }
    }

    /**
     * 初始化神策sdk
     * */
    fun init(context: Context) {
        // Events are sent to SA_SERVER_URL as it stands at this moment; crash tracking, page-leave
        // tracking and channel callback events are switched on and SDK logging is off.
        val mSaConfigOptions = SAConfigOptions(SA_SERVER_URL).apply {
            enableLog(false)
            enableTrackAppCrash()
            enableTrackPageLeave(true, true)
            enableAutoAddChannelCallbackEvent(true)
        }
        // This call must come before any sharedInstance() use, here or in the event methods, since
        // it creates and configures the shared SDK instance that they all use.
        SensorsDataAPI.startWithConfigOptions(context, mSaConfigOptions)
        //uid为0时，代表未登录，此时不需要关联 ID。调用 login() 方法完成用户关联
        if (LoginManager.uid > 0) {
            // A uid of 12345 becomes the string "12345". getInstance() returns this same object,
            // because the constructor is private.
            getInstance().login("" + LoginManager.uid)
        }

        //通过registerDynamicSuperProperties接口为每个事件动态附加渠道、手表及设备信息
        SensorsDataAPI.sharedInstance()
            .registerDynamicSuperProperties(object : SensorsDataDynamicSuperProperties {
                // The SDK calls this while building each event, so the values reflect the state at
                // event time, for example a watch connected after init.
                override fun getDynamicSuperProperties(): JSONObject {
                    // Catching Throwable means a failure in any of the helper calls below gives an
                    // empty object, so the event is still sent, just without these extra
                    // properties.
                    return try {
                        isVip()
                        val jsonObject = JSONObject()
                        jsonObject.put("channel_source", BaseApp.instance.channel) //渠道
                            .put("is_binding_smartwatch", SensorsDataContanst.watchConnect) //是否已经绑定了手表
                            .put("smartwatch_brand", BleCommander.getInstance().getDeviceName()) //手表品牌
                            .put("smartwatch_model", BleCommander.getInstance().getDeviceModel()) //手表型号
                            .put(
                                "platform",
                                if (HarmonyUtils.isHarmonyOs()) {
                                    // The platform value is a prefix plus a version: a HarmonyOS
                                    // version of 3.0 gives "Harmony3.0", and Android API level 33
                                    // gives "Android33".
                                    val version = HarmonyUtils.getHarmonyVersion()
                                    "Harmony$version"
                                } else {
                                    "Android${Build.VERSION.SDK_INT}"
                                }
                            ) //操作系统
                            .put("phone_model", DeviceInfoUtil.getMarketName(BaseApp.instance)) //手机型号
                        jsonObject
                    } catch (ex: Throwable) {
                        JSONObject()
                    }
                }
            })

        // Only these three automatic event types are passed to enableAutoTrack below.
        val autoTrackEvents = ArrayList<SensorsDataAPI.AutoTrackEventType>().apply {
            add(SensorsDataAPI.AutoTrackEventType.APP_START)
            add(SensorsDataAPI.AutoTrackEventType.APP_END)
            add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN)
        }
        // These run after startWithConfigOptions and after the dynamic super properties are
        // registered, so the events they produce already carry the extra properties.
        SensorsDataAPI.sharedInstance().trackAppInstall()
        SensorsDataAPI.sharedInstance().enableAutoTrack(autoTrackEvents)
        // Extends the automatic screen-view events to Fragments as well as Activities.
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()
    }

    /**
     * 登录后用户标识设置（uid绑定）
     * @param userId
     * */
    fun login(userId: String) {
        // Events tracked after this call are linked to userId. init calls this for an existing
        // uid, and it can be called again after a fresh login.
        SensorsDataAPI.sharedInstance().login(userId)
    }

    /**
     * 退出登录（解除Uid，ID绑定）
     * */
    fun logout() {
        // Unlinks the user ID set by login, so events tracked afterwards are no longer linked to
        // it.
        SensorsDataAPI.sharedInstance().logout()
    }

    /**
     * 登录页面曝光
     * @param page_load_time 页面加载时长
     * @param module 模块
     * */
    fun login_register_view(page_load_time: Int, module: String) {
        // The same pattern repeats in most methods below: build the properties, track, and catch
        // JSONException. A failed put prints the stack trace and that one event is not sent.
        try {
            val properties = JSONObject()
            properties.put("page_load_time", page_load_time)
            properties.put("module", module)
            // track runs only after both puts succeed, so a failure never sends a partial property
            // set.
            SensorsDataAPI.sharedInstance().track("login_register_view", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    /**
     * 充值提交按钮点击事件
     *
     * @param order_id 订单号
     * @param payment_type 支付方式
     * @param recharge_type 充值类型
     * @param recharge_amount 充值金额
     * @param actual_recharge_amount 实际充值金额
     * @param game_id 游戏ID
     * @param game_name 游戏名称
     * @param pay_type vip支付类型
     */
    fun payment_submit(
        order_id: String, payment_type: String, recharge_type: String, recharge_amount: Float,
        actual_recharge_amount: Float, game_id: String? = null, game_name: String? = null,
        pay_type: String
    ) {
        try {
            val properties = JSONObject()
            // Each put returns the same object, so the order of the puts here has no effect on the
            // result.
            properties.put("order_id", order_id)
            properties.put("payment_type", payment_type)
            properties.put("recharge_type", recharge_type)
            // A Float is boxed and passed to put(String, Object); a NaN or infinite amount makes
            // put throw JSONException, which is caught, so this event is dropped.
            properties.put("recharge_amount", recharge_amount)
            properties.put("actual_recharge_amount", actual_recharge_amount)
            // In org.json, putting a null value removes the key, so with the default null game_id
            // the event has no game_id property at all, rather than a null one.
            properties.put("game_id", game_id)
            properties.put("game_name", game_name)
            properties.put("pay_type", pay_type)
            SensorsDataAPI.sharedInstance().track("payment_submit", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    /**
     * 登录页-获取验证码点击事件
     */
    fun login_getcode_click() {
        // The event name sent is "getcode_click", not the method name.
        SensorsDataAPI.sharedInstance().track("getcode_click")
    }

    /**
     * 手机号输入事件
     */
    fun input_phone_number(type: String) {
        // Unlike the other methods, this one has no try/catch, so any exception from put or track
        // reaches the caller.
        val properties = JSONObject()
        properties.put("type", type)
        SensorsDataAPI.sharedInstance().track("input_phone_number", properties)
    }

    /**
     * @param referrer_page_name  上一页面名称
     * @param game_id  游戏ID
     * @param game_name  游戏名称
     * */
    fun payment_view(referrer_page_name: String, game_id: String? = null, game_name: String? = null) {
        try {
            val properties = JSONObject()
            properties.put("referrer_page_name", referrer_page_name)
            // With the default nulls, game_id and game_name are left out of the event entirely.
            properties.put("game_id", game_id)
            properties.put("game_name", game_name)
            SensorsDataAPI.sharedInstance().track("payment_view", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 游戏详情页面曝光
     * @param page_load_time 页面加载时长
     * @param module 模块
     * @param game_type 游戏类型
     * @param is_vip_game 是否为会员游戏
     * @param game_id 游戏ID
     * @param game_name 游戏名称
     * @param referrer_page_name 上一页面名称
     * @param referrer_page_button 上一页面按钮
     * */
    fun game_detail_show(
        page_load_time: Long, module: String, game_type: String, is_vip_game: Boolean,
        game_id: String, game_name: String, referrer_page_name: String, referrer_page_button: String
    ) {
        try {
            val properties = JSONObject()
            // page_load_time is a Long here but an Int in login_register_view; both go in as JSON
            // numbers.
            properties.put("page_load_time", page_load_time)
            properties.put("module", module)
            properties.put("game_type", game_type)
            properties.put("is_vip_game", is_vip_game)
            properties.put("game_id", game_id)
            properties.put("game_name", game_name)
            properties.put("referrer_page_name", referrer_page_name)
            properties.put("referrer_page_button", referrer_page_button)
            SensorsDataAPI.sharedInstance().track("game_detail_show", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 游戏详情页按钮点击事件
     * @param button_type 按钮类型
     * @param game_type 游戏类型
     * @param is_vip_game 是否为会员游戏
     * @param game_id 游戏ID
     * @param game_name 游戏名称
     * @param referrer_page_name 上一页面名称
     * @param referrer_page_button 上一页面按钮
     * */
    fun game_detail_click(
        button_type: String, game_type: String, is_vip_game: Boolean, game_id: String,
        game_name: String, referrer_page_name: String, referrer_page_button: String
    ) {
        try {
            val properties = JSONObject()
            properties.put("button_type", button_type)
            properties.put("game_type", game_type)
            properties.put("is_vip_game", is_vip_game)
            properties.put("game_id", game_id)
            properties.put("game_name", game_name)
            properties.put("referrer_page_name", referrer_page_name)
            properties.put("referrer_page_button", referrer_page_button)
            SensorsDataAPI.sharedInstance().track("game_detail_click", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 游戏进入
     * @param game_mode 游戏模式
     * @param game_type 游戏类型
     * @param game_id 游戏ID
     * @param game_name 游戏名称
     * @param unlock_method 解锁方式
     * @param is_challenge_active 挑战是否激活
     * @param beats_type 节拍类型
     * @param challenge_id  挑战模式id
     * @param challenge_name  挑战模式名称
     * @param challenge_level_index  挑战模式关卡
     * @param current_level_status  当前关卡激活状态
     * */
    fun game_enter(
        game_mode: String, game_type: String, game_id: String, game_name: String,
        unlock_method: String?, is_challenge_active: Boolean? = false, beats_type: String?,
        challenge_id: String?, challenge_name: String?, challenge_level_index: Int?, current_level_status: Boolean? = false
    ) {
        try {
            val properties = JSONObject()
            properties.put("game_mode", game_mode)
            properties.put("game_type", game_type)
            properties.put("game_id", game_id)
            properties.put("game_name", game_name)
            // A null unlock_method or beats_type removes that key, and a null is_challenge_active
            // does the same, so callers may see fewer properties than parameters.
            properties.put("unlock_method", unlock_method)
            properties.put("is_challenge_active", is_challenge_active)
            properties.put("beats_type", beats_type)
            // Only an explicit true adds the challenge fields. With is_challenge_active null or
            // false, challenge_id, challenge_name, challenge_level_index and current_level_status
            // are ignored even when passed.
            if (is_challenge_active == true) {
                properties.put("challenge_id", challenge_id)
                properties.put("challenge_name", challenge_name)
                properties.put("challenge_level_index", challenge_level_index)
                properties.put("current_level_status", current_level_status)
            }
            SensorsDataAPI.sharedInstance().track("game_enter", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 游戏退出
     * @param game_mode 游戏模式
     * @param game_type 游戏类型
     * @param game_id 游戏ID
     * @param game_name 游戏名称
     * @param unlock_method 解锁方式
     * @param is_challenge_active 挑战是否激活
     * @param beats_type 节拍类型
     * @param challenge_id  挑战模式id
     * @param challenge_name  挑战模式名称
     * @param challenge_level_index  挑战模式关卡
     * @param current_level_status  当前关卡激活状态
     * @param game_time 游戏时长
     * */
    fun game_exit(
        game_mode: String, game_type: String, game_id: String, game_name: String,
        unlock_method: String?, is_challenge_active: Boolean? = false, beats_type: String?,
        challenge_id: String?, challenge_name: String?, challenge_level_index: Int?,
        current_level_status: Boolean? = false, game_time: Long
    ) {
        try {
            val properties = JSONObject()
            properties.put("game_mode", game_mode)
            properties.put("game_type", game_type)
            properties.put("game_id", game_id)
            properties.put("game_name", game_name)
            properties.put("unlock_method", unlock_method)
            properties.put("is_challenge_active", is_challenge_active)
            properties.put("beats_type", beats_type)
            // Same challenge guard as game_enter, so the enter and exit events for one session
            // carry matching challenge fields.
            if (is_challenge_active == true) {
                properties.put("challenge_id", challenge_id)
                properties.put("challenge_name", challenge_name)
                properties.put("challenge_level_index", challenge_level_index)
                properties.put("current_level_status", current_level_status)
            }
            // game_time is added after the guard, so it is present whether or not a challenge is
            // active.
            properties.put("game_time", game_time)
            SensorsDataAPI.sharedInstance().track("game_exit", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 活动页面展现
     * @param page_load_time 页面加载时长
     * @param activity_id 活动id
     * @param activity_name 活动名称
     * @param module 活动所属模块
     */
    fun activity_view(page_load_time: Long, activity_id: String, activity_name: String, module: String) {
        try {
            val properties = JSONObject()
            properties.put("page_load_time", page_load_time)
            properties.put("activity_id", activity_id)
            properties.put("activity_name", activity_name)
            properties.put("module", module)
            SensorsDataAPI.sharedInstance().track("activity_view", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 签到页面展现
     * @param page_load_time 页面加载时长
     * @param module 签到所属模块
     */
    fun checkin_view(page_load_time: Long, module: String) {
        try {
            val properties = JSONObject()
            properties.put("page_load_time", page_load_time)
            properties.put("module", module)
            SensorsDataAPI.sharedInstance().track("checkin_view", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 手表绑定结果
     * @param binding_status 绑定结果
     * @param type 绑定方式
     */
    fun smartwatch_binding_result(binding_status: String, type: String) {
        try {
            val properties = JSONObject()
            properties.put("binding_status", binding_status)
            properties.put("type", type)
            SensorsDataAPI.sharedInstance().track("smartwatch_binding_result", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * ai唤醒
     */
    fun ai_wakeup() {
        try {
            // No properties object is built here; the event carries only the SDK's own and the
            // dynamic super properties.
            SensorsDataAPI.sharedInstance().track("ai_wakeup")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * banner曝光
     * @param page_name 所属页面
     * @param banner_name banner的名称
     * @param banner_index banner的索引
     * */
    fun banner_exposure(view: View, page_name: String, banner_name: String, banner_index: String) {
        try {
            val properties = JSONObject()
            properties.put("page_name", page_name)
            properties.put("banner_name", banner_name)
            properties.put("banner_index", banner_index)

            // All three exposure methods build the same config object, so they follow one shared
            // set of visibility rules; changing these numbers in one method only affects that
            // event.
            val config = SAExposureConfig(0.7f, 1.0, false)
            // The event name, the properties and the config are bundled here; the SDK uses this
            // bundle when the exposure fires, not at this call.
            val data = SAExposureData("banner_exposure", properties, "首页banner", config)

            // Nothing is tracked immediately: the view is registered, and the SDK records
            // banner_exposure when the view meets the config. Calling this again for the same view
            // with new data can change what is reported.
            SensorsDataAPI.sharedInstance().addExposureView(view, data)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * banner点击
     * @param page_name 所属页面
     * @param banner_name banner的名称
     * @param banner_index banner的索引
     * */
    fun banner_click(page_name: String, banner_name: String, banner_index: String) {
        try {
            val properties = JSONObject()
            properties.put("page_name", page_name)
            properties.put("banner_name", banner_name)
            properties.put("banner_index", banner_index)
            SensorsDataAPI.sharedInstance().track("banner_click", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 模块曝光
     * @param page_name 所属页面
     * @param module_name 模块名称
     * @param module_index 模块索引
     * */
    fun module_exposure(view: View, page_name: String, module_name: String, module_index: String) {
        try {
            val properties = JSONObject()
            properties.put("page_name", page_name)
            properties.put("module_name", module_name)
            properties.put("module_index", module_index)

            val config = SAExposureConfig(0.7f, 1.0, false)
            // Same registration pattern as banner_exposure, with module properties and its own
            // exposure identifier.
            val data = SAExposureData("module_exposure", properties, "模块曝光", config)

            SensorsDataAPI.sharedInstance().addExposureView(view, data)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 卡片曝光
     * @param page_name 所属页面
     * @param card_name 卡片名称
     * @param module_name 模块名称
     * @param card_index 卡片索引
     * */
    fun card_exposure(view: View, page_name: String, card_name: String, module_name: String, card_index: String) {
        try {
            val properties = JSONObject()
            properties.put("page_name", page_name)
            properties.put("card_name", card_name)
            properties.put("module_name", module_name)
            properties.put("card_index", card_index)

            val config = SAExposureConfig(0.7f, 1.0, false)
            // Same registration pattern again, with card properties; card_index is a string, so
            // the caller's formatting is sent unchanged.
            val data = SAExposureData("card_exposure", properties, "卡片曝光", config)

            SensorsDataAPI.sharedInstance().addExposureView(view, data)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 卡片点击
     * @param page_name 所属页面
     * @param card_name 卡片名称
     * @param module_name 模块名称
     * @param card_index 卡片索引
     * */
    fun card_click(page_name: String?, card_name: String?, module_name: String?, card_index: String?) {
        try {
            val properties = JSONObject()
            // All four arguments are nullable, and each null one is left out of the event, not
            // sent as null.
            properties.put("page_name", page_name)
            properties.put("card_name", card_name)
            properties.put("module_name", module_name)
            properties.put("card_index", card_index)
            SensorsDataAPI.sharedInstance().track("card_click", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 邀请好友按钮点击
     * @param nvitation_channel 邀请渠道
     * */
    fun invitation_button_click(nvitation_channel: String) {
        try {
            val properties = JSONObject()
            // The property key is spelled exactly like the parameter; editing either spelling
            // would send data under a different property name.
            properties.put("nvitation_channel", nvitation_channel)
            SensorsDataAPI.sharedInstance().track("invitation_button_click", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * icon点击
     * @param page_name 所属页面
     * @param icon_name icon名称
     * @param module_name 模块名称
     * @param icon_index 索引
     * */
    fun icon_click(page_name: String?, icon_name: String?, module_name: String?, icon_index: String?) {
        try {
            val properties = JSONObject()
            // Same shape as card_click: nullable arguments, and each null one drops its key.
            properties.put("page_name", page_name)
            properties.put("icon_name", icon_name)
            properties.put("module_name", module_name)
            properties.put("icon_index", icon_index)
            SensorsDataAPI.sharedInstance().track("icon_click", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 按钮点击
     * @param page_name 所属页面
     * @param button_name 按钮名称
     * */
    fun button_click(page_name: String?, button_name: String?) {
        try {
            val properties = JSONObject()
            // A single generic click event; page_name and button_name are the only properties that
            // tell one button from another.
            properties.put("page_name", page_name)
            properties.put("button_name", button_name)
            SensorsDataAPI.sharedInstance().track("button_click", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 弹窗曝光
     * @param page_name 所属页面
     * @param popup_name 弹窗名称
     * */
    fun popup_exposure(page_name: String?, popup_name: String?) {
        try {
            val properties = JSONObject()
            properties.put("page_name", page_name)
            properties.put("popup_name", popup_name)
            // Unlike the View-based exposure methods, this records the popup exposure at the
            // moment of the call.
            SensorsDataAPI.sharedInstance().track("popup_exposure", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 弹窗点击事件
     * @param page_name 所属页面
     * @param popup_name 弹窗名称
     * */
    fun popup_click(page_name: String?, popup_name: String?) {
        try {
            val properties = JSONObject()
            properties.put("page_name", page_name)
            properties.put("popup_name", popup_name)
            // Uses the same two properties as popup_exposure, so the two events can be matched on
            // page_name and popup_name.
            SensorsDataAPI.sharedInstance().track("popup_click", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 关卡挑战详情页曝光
     * @param challenge_type 挑战类型
     * @param challenge_id 挑战id
     * @param challenge_name 挑战名称
     * @param referrer_page_name 上一页面名称
     * @param referrer_page_button 上一页面按钮
     * */
    fun level_challenge_detail_show(
        challenge_type: String, challenge_id: String, challenge_name: String,
        referrer_page_name: String, referrer_page_button: String
    ) {
        try {
            val properties = JSONObject()
            properties.put("challenge_type", challenge_type)
            properties.put("challenge_id", challenge_id)
            properties.put("challenge_name", challenge_name)
            properties.put("referrer_page_name", referrer_page_name)
            properties.put("referrer_page_button", referrer_page_button)
            // Five required strings, each always present in the event.
            SensorsDataAPI.sharedInstance().track("level_challenge_detail_show", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 自定义事件
     * @param eventName 事件名称
     * @param data JSON格式的事件属性，为空时不带属性
     * */
    fun customEvent(eventName: String, data: String? = null) {
        try {
            // A null data sends the event with no custom properties.
            if (data == null) {
                SensorsDataAPI.sharedInstance().track(eventName)
            } else {
                // data must be a JSON object string, for example {"a":1}. Malformed text or a JSON
                // array makes the JSONObject constructor throw JSONException, which is caught, so
                // the event is not sent.
                SensorsDataAPI.sharedInstance().track(eventName, JSONObject(data))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 权限申请
     * @param permission_type 权限类型
     * @param permission_status 权限状态
     * @param trigger_scene 触发场景
     */
    fun permission_authorization(
        permission_type: String? = "", permission_status: Boolean? = false,
        trigger_scene: String? = ""
    ) {
        try {
            val properties = JSONObject()
            properties.put("permission_type", permission_type)
            properties.put("permission_status", permission_status)
            properties.put("trigger_scene", trigger_scene)
            // Only the four labels below add is_first_request. Any other permission_type,
            // including the default "" and null, sends the event without it.
            when (permission_type) {
                "相册" -> {
                    // The stored flag is read before it is cleared, so this event reports its
                    // value at call time. Every later call for the same label reports false,
                    // because the flag is then false.
                    properties.put("is_first_request", SaveUtils.isFirstRequestWrite)
                    SaveUtils.isFirstRequestWrite = false
                }
                "通知" -> {
                    properties.put("is_first_request", SaveUtils.isFirstRequestNotification)
                    // The same read-then-clear order holds for each label, and each label has its
                    // own flag, so clearing one never affects another.
                    SaveUtils.isFirstRequestNotification = false
                }
                "摄像头" -> {
                    properties.put("is_first_request", SaveUtils.isFirstRequestCamera)
                    SaveUtils.isFirstRequestCamera = false
                }
                "手表互联" -> {
                    properties.put("is_first_request", SaveUtils.isFirstRequestWatchConnect)
                    SaveUtils.isFirstRequestWatchConnect = false
                }
            }
            // The flag has already been cleared before track runs, and a JSONException thrown
            // after the clear still leaves it cleared.
            SensorsDataAPI.sharedInstance().track("permission_authorization", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
