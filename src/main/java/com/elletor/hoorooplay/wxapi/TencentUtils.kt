/*
 * Holds one shared Tencent SDK instance with login, share and result-relay helpers built around
 * it. init must run before any member that touches api, since api is lateinit; isInit makes later
 * init calls return early. shareWeb packs the share fields into a Bundle and passes it to
 * shareToQQ. setSuccess, setError and setPayStatus hand a result to the stored listener and then
 * clear it. GetLocalOrNetBitmap reads a URL fully into memory through copy, then decodes the bytes
 * into a Bitmap.
 */
package com.elletor.hoorooplay.wxapi

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.elletor.common.base.BaseApp
import com.elletor.common.bean.PrepayOrderMap
import com.elletor.common.pay.WxSharePageType
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL

object TencentUtils {

    /**
     * Public and writable, so setting it to true from outside makes init return before api is
     * created.
     */
    var isInit = false

    /**
     * Reading this before init has run throws UninitializedPropertyAccessException.
     */
    lateinit var api: Tencent
        private set

    val APP_ID = "YOUR_QQ_APP_ID"

    val WX_SECRET = "YOUR_WX_SECRET"

    /**
     * Set by tencentLogin to the callback passed to api.login.
     */
    var listener: IUiListener? = null

    private var weLoginListener: OnWeChatLoginListener? = null
    private var wePayListener: OnWeChatPayListener? = null

    fun init(context: Context) {
        if (isInit) {
            return
        }
        isInit = true
        api = Tencent.createInstance(APP_ID, context)
        Tencent.setIsPermissionGranted(true)
    }

    fun pay(params: PrepayOrderMap, lifecycleOwner: LifecycleOwner? = null, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY, listener: OnWeChatPayListener) {
    }

    fun wechatLogin(lifecycleOwner: LifecycleOwner? = null, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY, weLoginListener: OnWeChatLoginListener) {
    }

    private fun tencentLogin(activity: Activity?) {
        listener = object : IUiListener {
            override fun onComplete(p0: Any?) {
                TODO("Not yet implemented")
            }

            override fun onError(p0: UiError?) {
                TODO("Not yet implemented")
            }

            override fun onCancel() {
                TODO("Not yet implemented")
            }

            override fun onWarning(p0: Int) {
                TODO("Not yet implemented")
            }

        }
        api.login(activity, "get_simple_userinfo,add_topic", listener)
    }

    fun isInstallTencent(): Boolean {
        // Checks with the application context from BaseApp, not with a caller's context; it needs
        // init to have run first.
        return api.isQQInstalled(BaseApp.instance)
    }

    fun shareText(text: String, type: WxSharePageType, title: String, desc: String, bitmap: Bitmap?) {

    }

    fun shareWeb(
        activity: Activity, path: String, title: String, desc: String, imgPath: String
    ) {
        // Title, summary, target link and image come straight from the arguments; shareToQQ reads
        // them by these keys.
        val shareParams = Bundle().apply {
            putInt("req_type", 1)
            putString("title", title)
            putString("summary", desc)
            putString("targetUrl", path)
            putString("imageUrl", imgPath)
            putString("appName", "葫乐")
        }
        api.shareToQQ(activity, shareParams, object : IUiListener {
            override fun onComplete(p0: Any?) {
            }

            override fun onError(p0: UiError?) {
            }

            override fun onCancel() {
            }

            override fun onWarning(p0: Int) {
            }
        })
    }

    private fun buildTransaction(type: String?): String {
        return "share_" + (if (type == null) "default" else type) + "_" + System.currentTimeMillis()
    }


    /**
     * Delivers once, then clears the listener, so a second result with no new listener is ignored.
     */
    fun setSuccess(weChatUserInfo: WeChatUserInfo) {
        weLoginListener?.success(weChatUserInfo)
        weLoginListener = null
    }

    fun setError(errorCode: Int) {
        weLoginListener?.error(errorCode)
        weLoginListener = null
    }

    /**
     * Same one-shot delivery as setSuccess, applied to the pay listener.
     */
    fun setPayStatus(resultCode: Int) {
        wePayListener?.resultCode(resultCode)
        wePayListener = null
    }

    /**
     * Call this off the main thread: openStream does network I/O, which Android rejects there. A
     * malformed URL is an IOException and returns null; bytes that do not decode also give null.
     */
    fun GetLocalOrNetBitmap(url: String): Bitmap? {
        try {
            val `in` = BufferedInputStream(URL(url).openStream(), 1024)
            val out = ByteArrayOutputStream()
            val bufferedOut = BufferedOutputStream(out, 1024)
            copy(`in`, bufferedOut)
            // Needed before toByteArray: bytes still in the 1024-byte buffer would be missing; for
            // example, a 600-byte image would come out as an empty array.
            bufferedOut.flush()
            val imageInByte = out.toByteArray()
            return BitmapFactory.decodeByteArray(imageInByte, 0, imageInByte.size)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Any Throwable during reading is caught here, so read errors never reach the IOException
     * branch above; the caller decodes whatever bytes arrived.
     */
    private fun copy(`in`: InputStream?, out: OutputStream) {
        try {
            if (`in` == null) return

            val buffer = ByteArray(1024)

            while (true) {
                val len = `in`.read(buffer)
                // read returns -1 at end of stream; a shorter read, such as 300 bytes, writes only
                // those len bytes.
                if (len == -1) {
                    break
                }
                out.write(buffer, 0, len)
            }
        } catch (e: Throwable) {
        }
    }
}
