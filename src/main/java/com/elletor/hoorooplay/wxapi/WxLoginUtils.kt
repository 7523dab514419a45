/*
 * Wraps one IWXAPI instance for the process: init creates and registers it, and the login, pay and
 * share calls build SDK requests and send them through it. Login and pay each keep a single
 * pending listener; a new call replaces the old one, and an optional lifecycle owner clears it at
 * the chosen event. The result setters call the pending listener once and then clear it.
 */
package com.elletor.hoorooplay.wxapi

import android.content.Context
import android.graphics.Bitmap

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.elletor.common.bean.PrepayOrderMap
import com.elletor.common.pay.WxSharePageType
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Process-wide holder for the WeChat SDK instance and the pending login and pay listeners;
 * WXEntryActivity and WXPayEntryActivity hand the results back through setSuccess, setError and
 * setPayStatus.
 */
object WxLoginUtils {

    /**
     * Guards init so the SDK object is created and registered only once.
     */
    var isInit = false

    /**
     * Assigned only in init; login, pay and share use it directly, so init must run before them.
     */
    lateinit var api: IWXAPI
        private set

    val WX_APP_ID = "YOUR_WX_APP_ID"

    val WX_SECRET = "YOUR_WX_SECRET"

    private var weLoginListener: OnWeChatLoginListener? = null
    private var wePayListener: OnWeChatPayListener? = null

    fun isApiInitialized(): Boolean = ::api.isInitialized

    fun init(context: Context) {
        if (isInit) {
            return
        }
        isInit = true
        api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true)
        api.registerApp(WX_APP_ID)
    }

    fun isInstallWx(): Boolean {
        // Returns false before init instead of touching the unset api.
        return isApiInitialized() && api.isWXAppInstalled
    }

    fun wechatLogin(lifecycleOwner: LifecycleOwner? = null, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY, listener: OnWeChatLoginListener) {
        // Only one login waits for a result; a second call replaces this listener.
        weLoginListener = listener
        // The listener is dropped when the owner reaches lifeEvent, so a late answer does not reach
        // a closed screen.
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == lifeEvent && weLoginListener === listener) weLoginListener = null
        })
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            // The current time in milliseconds serves as the request's state string.
            state = System.currentTimeMillis().toString()
        })
    }

    fun pay(params: PrepayOrderMap, lifecycleOwner: LifecycleOwner? = null, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY, listener: OnWeChatPayListener) {
        wePayListener = listener
        // As for login, the identity check keeps an older owner's event from clearing a newer
        // call's listener.
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == lifeEvent && wePayListener === listener) wePayListener = null
        })
        // Fields are copied one to one from the prepay order.
        api.sendReq(PayReq().apply {
            appId = params.appid
            partnerId = params.partnerid
            prepayId = params.prepayid
            nonceStr = params.noncestr
            timeStamp = params.timestamp
            packageValue = params.`package`
            sign = params.sign
        })
    }

    fun shareText(text: String, type: WxSharePageType, title: String, desc: String, bitmap: Bitmap?) {
        share(WXMediaMessage(WXTextObject(text)).apply { description = text }, type, "text")
    }

    /**
     * Shares the given bitmap, or the image file at path when there is none.
     */
    fun shareImg(path: String, type: WxSharePageType, title: String, desc: String, bitmap: Bitmap?) {
        val imageObject = if (bitmap != null) WXImageObject(bitmap) else WXImageObject().apply { imagePath = path }
        share(WXMediaMessage(imageObject), type, "img")
    }

    fun shareWeb(url: String, type: WxSharePageType, title: String, desc: String, bitmap: Bitmap?) {
        val msg = WXMediaMessage(WXWebpageObject(url))
        msg.title = title
        msg.description = desc
        // The link thumbnail is scaled to 150 × 150 px before it is attached.
        bitmap?.let { msg.setThumbImage(Bitmap.createScaledBitmap(it, 150, 150, true)) }
        share(msg, type, "webpage")
    }

    private fun share(msg: WXMediaMessage, type: WxSharePageType, transaction: String) {
        api.sendReq(SendMessageToWX.Req().apply {
            this.transaction = buildTransaction(transaction)
            message = msg
            // Timeline selects the timeline scene; every other page type sends to a chat session.
            scene = if (type == WxSharePageType.Timeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        })
    }

    private fun buildTransaction(type: String?): String {
        // Example: "img" gives share_img_ followed by the current milliseconds; null gives
        // share_default_ and the milliseconds.
        return "share_" + (if (type == null) "default" else type) + "_" + System.currentTimeMillis()
    }

    fun setSuccess(weChatUserInfo: WeChatUserInfo) {
        weLoginListener?.success(weChatUserInfo)
        // Cleared after the call so each login request is answered at most once.
        weLoginListener = null
    }

    fun setError(errorCode: Int) {
        weLoginListener?.error(errorCode)
        weLoginListener = null
    }

    fun setPayStatus(resultCode: Int) {
        wePayListener?.resultCode(resultCode)
        // Cleared after the call so each pay request is answered at most once.
        wePayListener = null
    }
}
