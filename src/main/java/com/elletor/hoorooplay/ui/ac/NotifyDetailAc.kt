/*
 * Shows the details of one notice, identified by the noticeId launch argument, in a WebView, plus
 * an optional strip for claiming award gifts. initView sets up the gift list and the WebView, then
 * calls getData. getData fetches the notice, flips the shared read-status flag, fills the gift
 * strip when awards exist, and loads richTextContent as a URL. Claiming an award posts a request,
 * flips the shared gifts flag, fetches the notice again, and opens the tips screen. The nested
 * client fetches every GET request itself and, after each page loads, injects scripts that block
 * touch and gesture defaults.
 */
package com.elletor.hoorooplay.ui.ac

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elletor.common.base.BaseActivity
import com.elletor.common.bean.NoticeListBean
import com.elletor.common.constant.LiveConstant
import com.elletor.common.ext.gone
import com.elletor.common.ext.onClick
import com.elletor.common.ext.scopeLife
import com.elletor.common.ext.visible
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.toBaseDataBeanWithDialog
import com.elletor.common.utils.intent.bundle
import com.elletor.common.utils.intent.newTask
import com.elletor.common.utils.intent.withArguments
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.ada.NotifyDetailGiftAda
import com.elletor.hoorooplay.databinding.AcNotifyDetailBinding
import com.elletor.hoorooplay.ui.model.LoginVm

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class NotifyDetailAc : BaseActivity<LoginVm, AcNotifyDetailBinding>() {
    /**
     * Read from the launch arguments and defaults to empty. getData calls toInt on it, so it must
     * be a decimal integer string: open only rejects the empty string.
     */
    var noticeId: String by bundle(defValue = "")
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        title = "消息详情"
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Award gifts are listed side by side, scrolling horizontally.
        mBind.rvGift.layoutManager = LinearLayoutManager(this@NotifyDetailAc, RecyclerView.HORIZONTAL, false)

        mBind.rvGift.adapter = mAda

        mBind.wbCommon.requestFocus(View.FOCUS_DOWN)
        mBind.wbCommon.webViewClient = webViewClient()
        val webSettings: WebSettings = mBind.wbCommon.settings
        // JavaScript must stay enabled because onPageFinished injects listeners with
        // evaluateJavascript.
        webSettings.javaScriptEnabled = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.allowFileAccess = false
        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND
        //不使用缓存,只从网络上获取
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true // 设置DOM Storage可用(有些网页的Storage会被用到)
        webSettings.setGeolocationEnabled(true) //启用地理定位
        webSettings.databaseEnabled = true //启用数据库存储
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH) //提高渲染的优先级
        webSettings.blockNetworkImage = false //允许加载网络图像
        webSettings.savePassword = true //设置保存密码
        webSettings.setSupportZoom(false) //不支持缩放
        webSettings.displayZoomControls = false //隐藏原生的缩放控件
        webSettings.builtInZoomControls = false
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.setUseWideViewPort(false)
        webSettings.setLoadWithOverviewMode(true) //缩放至屏幕的大小
        webSettings.setSupportMultipleWindows(false)
        mBind.wbCommon.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
            }

            override fun onReceivedTitle(view: WebView, title: String) {
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                // Geolocation is enabled in the settings, but this callback denies every origin's
                // prompt and doesn't keep the answer (false, false), so each page is asked again.
                callback.invoke(origin, false, false)
            }

            // While a video loads, the WebView shows this empty full-size FrameLayout.
            override fun getVideoLoadingProgressView(): View {
                val frameLayout = FrameLayout(this@NotifyDetailAc)
                frameLayout.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                return frameLayout
            }
        }
        // Cache, history and form data are cleared before the first load, so back navigation can
        // only step through pages opened on this screen.
        mBind.wbCommon.clearCache(true)
        mBind.wbCommon.clearHistory()
        mBind.wbCommon.clearFormData()
        mBind.wbCommon.setBackgroundColor(Color.parseColor("#00000000"))
        webSettings.blockNetworkImage = false

        // getData runs last so loadUrl uses the clients and settings configured above.
        getData()
    }


    /**
     * Created lazily the first time initView assigns it to the list. The same instance keeps
     * isReceived between fetches.
     */
    private val mAda: NotifyDetailGiftAda by lazy { NotifyDetailGiftAda() }

    fun getData() {
        scopeLife {
            showLoad()
            // A null result skips all the UI updates below; hideLoad still runs.
            val notice = RequestRepository.getNoticeDetail(noticeId.toInt()).toBaseDataBeanWithDialog<NoticeListBean>()

            notice?.let {
                // Posting the negated value makes observers see a change on every open; for
                // example, true posts false. If the flag has no value yet, nothing is posted.
                LiveConstant.refreshNotifyReadStatus.value?.let { value ->
                    LiveConstant.refreshNotifyReadStatus.postValue(!value)
                }
                // The bottom strip is only shown when there is at least one award; otherwise its
                // visibility is left as it is.
                if (notice.awardEntityList.size > 0) {
                    //添加奖励礼物落地,有奖励才需要添加这个
                    showBottom()
                    // A state of 1 means the award can still be claimed: the take image shows,
                    // isReceived becomes false, and a click handler is attached. Any other state
                    // shows the taken image, sets isReceived to true and attaches no handler here.
                    mBind.ivBtn.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@NotifyDetailAc, if (notice.awardReceiveState == 1) R.mipmap.notify_take_gift_btn else R.mipmap.notify_taked_gift_btn
                        )
                    )

                    mAda.isReceived = notice.awardReceiveState != 1

                    mAda.setList(notice.awardEntityList)

                    if (notice.awardReceiveState == 1) {
                        mBind.ivBtn.onClick {
                            // isReceived is read when the click happens, not when the handler is
                            // attached. After the claim's getData reloads a non-1 state, further
                            // clicks return at once.
                            if (mAda.isReceived) {
                                return@onClick
                            }
                            scopeLife {
                                showLoad()
                                val state =
                                    RequestRepository.receiveNotifyAward(noticeId.toInt()).toBaseDataBeanWithDialog<NoticeListBean>()

                                state?.let {
                                    RequestRepository.getUserAccountBackground()
                                    // Same negate-and-post toggle as the read flag, used here to
                                    // tell observers that gifts changed.
                                    LiveConstant.refreshNotifyGiftsStatus.value?.let { value ->
                                        LiveConstant.refreshNotifyGiftsStatus.postValue(!value)
                                    }
                                    // Fetching again updates the button image, isReceived and the
                                    // list from the server's new state.
                                    getData()
                                    // Passes the award list captured by the fetch that attached
                                    // this handler, not the list from the refetch.
                                    TaskTakeTipsAc.open(this@NotifyDetailAc, notice.awardEntityList)
                                }
                                hideLoad()
                            }
                        }
                    }
                }
                // richTextContent is treated as a URL and loaded whether or not the notice has
                // awards.
                mBind.wbCommon.loadUrl(notice.richTextContent)
            }
            hideLoad()
        }
    }


    private fun back() {
        if (mBind.wbCommon.canGoBack()) {
            mBind.wbCommon.goBack()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        // Back first steps through the WebView's own history; the screen only closes when no
        // earlier page is left.
        if (mBind.wbCommon.canGoBack()) {
            mBind.wbCommon.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        mBind.wbCommon.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBind.wbCommon.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is hidden before destroy so it no longer draws once torn down.
        mBind.wbCommon.visibility = View.GONE
        mBind.wbCommon.destroy()
    }

    override fun initObserver() {
        super.initObserver()
        mBind.ivBtn.onClick { }
    }


    fun hideBottom() {
        mBind.rclBottom.gone()
        mBind.ivBottomShadow.gone()
        mBind.spView.gone()
    }

    fun showBottom() {
        mBind.rclBottom.visible()
        mBind.ivBottomShadow.visible()
        mBind.spView.visible()
    }


    /**
     * SSL errors cancel the load instead of continuing, and resource errors are only logged. When
     * each page finishes, preventDefault listeners are added for touchstart and gesturestart.
     */
    class webViewClient : WebViewClient() {

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            handler?.cancel()
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            val errorMessage = "Error loading URL: ${request.url}, Error: ${error.description}"
            Log.e("WebView", errorMessage)
        }

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Blocks the default browser action for every touch start on the page.
            view?.evaluateJavascript(
                "document.addEventListener('touchstart', function(event) { event.preventDefault(); }, false);",
                null
            )
            // 禁用图片缩放
            view?.evaluateJavascript(
                "document.addEventListener('gesturestart', function(event) { event.preventDefault(); }, false);",
                null
            )
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }

        // Loads GET requests itself and serves the body with its own content type and headers
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            val url = request?.url
            // Returning null for any other method lets the WebView send that request itself.
            if (request?.method != "GET") return null
            try {
                val connection = URL(url.toString()).openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                // The WebView's request headers are copied so the server gets the same headers it
                // would from the WebView.
                request?.requestHeaders?.forEach { (k, v) -> connection.setRequestProperty(k, v) }
                connection.doInput = true
                connection.connect()

                // For 4xx/5xx responses HttpURLConnection throws an IOException here, which lands
                // in the catch and falls back to the WebView's own load.
                val inputStream = connection.inputStream
                val contentType = connection.contentType
                // The MIME type is the part before ';'. For example, "text/html;
                // charset=ISO-8859-1" gives mime "text/html" and encoding "ISO-8859-1". A missing
                // type or charset falls back to "text/html" and "UTF-8".
                val mimeType = contentType?.substringBefore(';')?.trim()?.ifEmpty { null } ?: "text/html"
                val encoding = contentType?.substringAfter("charset=", "")?.substringBefore(';')?.trim()?.ifEmpty { null } ?: "UTF-8"
                val response = WebResourceResponse(mimeType, encoding, inputStream)
                // headerFields stores the status line under a null key, and mapNotNull drops it.
                // Repeated headers are joined with ", ", so two Set-Cookie values a and b become
                // "a, b".
                response.responseHeaders = connection.headerFields
                    .mapNotNull { (k, v) -> k?.let { it to v.joinToString(", ") } }.toMap()
                return response
            } catch (e: IOException) {
                // Failures are only printed; the null below lets the WebView retry the request
                // normally.
                e.printStackTrace()
            }

            return null
        }

    }

    companion object {
        fun open(context: Context, noticeId: String) {
            // An empty id starts nothing. When the context isn't an Activity, newTask() is
            // applied, because starting an activity from a non-Activity context needs a new task.
            if (noticeId.isNotEmpty()) {
                context.startActivity(
                    Intent(
                        context, NotifyDetailAc::class.java
                    ).withArguments(
                        "noticeId" to noticeId
                    ).apply {
                        if (context !is Activity) {
                            newTask()
                        }
                    }
                )
            }
        }
    }


}
