/*
 * Hosts a WebView screen that loads a URL passed in through intent extras. The companion open
 * helpers start the activity only for non-empty URLs and pass the URL under the key "mUrl", the
 * same name as the URL property. initView then configures the WebView's settings, page client and
 * chrome client, and loads that URL. Back presses step through the WebView's history before
 * leaving the screen. The activity's resume, pause and destroy callbacks are passed on to the
 * WebView.
 */
package com.elletor.hoorooplay.ui.ac

import android.content.Context
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.elletor.common.base.BaseActivity
import com.elletor.common.base.BaseVM
import com.elletor.common.utils.intent.bundle
import com.elletor.common.utils.intent.startActivity
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.databinding.AcCommonWebBinding

/**
 * Description : 简单的WebView组件
 */
class CommonWebAc : BaseActivity<BaseVM, AcCommonWebBinding>() {

    /**
     * Read through the bundle delegate, with an empty string as the default, so a missing extra
     * loads an empty URL rather than failing.
     */
    private var mUrl: String by bundle(defValue = "")
    private var mTitle: String by bundle(defValue = "")
    private var needReturn: Boolean by bundle(defValue = false)
    private var isShow: Boolean by bundle(defValue = false)


    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        // The title is set before super runs, so it is in place when the base class builds the
        // screen.
        title = "H5页面"
        super.onCreate(savedInstanceState, persistentState)
    }
    override fun initView(savedInstanceState: Bundle?) {
        mBind.wbCommon.requestFocus(View.FOCUS_DOWN)
        // Installing a WebViewClient keeps link navigation inside this WebView, because the
        // default shouldOverrideUrlLoading returns false.
        mBind.wbCommon.webViewClient = webViewClient()
        val webSettings = mBind.wbCommon.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.allowFileAccess = true
        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND
        webSettings.loadWithOverviewMode = true
        // Pages are always fetched from the network, never from the HTTP cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
        webSettings.setGeolocationEnabled(true)
        webSettings.databaseEnabled = true
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings.blockNetworkImage = false
        webSettings.savePassword = true
        webSettings.setSupportZoom(true)
        webSettings.displayZoomControls = false
        webSettings.builtInZoomControls = true
        webSettings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.useWideViewPort = true //设置此属性，可任意比例缩放
        webSettings.setSupportMultipleWindows(false)
        mBind.wbCommon.webChromeClient = object : WebChromeClient() {
            override fun getVideoLoadingProgressView(): View? {
                // While a video is loading, a full-size empty FrameLayout is shown in its place.
                val frameLayout = FrameLayout(this@CommonWebAc)
                frameLayout.layoutParams =
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return frameLayout
            }


            override fun onReceivedTitle(view: WebView, title: String) {

                // An empty page title falls back to the app name, and the exact title "个人信息收集清单"
                // is shown as blank; any other title is shown unchanged.
                mBind.titleRoot.setTitleText(if (TextUtils.isEmpty(title)) {
                    getString(R.string.app_name)
                } else {
                    if (title == "个人信息收集清单") {
                        ""
                    } else {
                        title
                    }
                })
            }


            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback,
            ) {
                // Location requests are always denied, and the false retain flag makes the WebView
                // ask again on the next request instead of remembering the denial.
                callback.invoke(origin, false, false)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
            }
        }
        // Compatibility mode lets an HTTPS page load some insecure subresources, such as images,
        // while blocking others.
        mBind.wbCommon.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        mBind.wbCommon.settings.blockNetworkImage = false
        mUrl?.let {

            mBind.wbCommon.loadUrl(it)
        }


    }


    /**
     * 返回上一页
     */
    private fun back() {
        // Goes back one history entry while the WebView has one, otherwise closes the activity.
        if (mBind.wbCommon.canGoBack()) {
            mBind.wbCommon.goBack()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        if (mBind.wbCommon.canGoBack()) {
            mBind.wbCommon.goBack()
        } else {
            // Only when the WebView has no history left does the normal back behaviour run and
            // leave the screen.
            super.onBackPressed()
        }
    }


    override fun onResume() {
        super.onResume()
        mBind.wbCommon?.let {
            // Resumes the WebView's processing, which the matching onPause call suspends.
            mBind.wbCommon.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        mBind.wbCommon?.let {
            mBind.wbCommon.onPause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBind.wbCommon?.let {
            // The view is hidden first, then destroy releases the WebView's resources, so it must
            // not be used afterwards.
            mBind.wbCommon.visibility = View.GONE
            mBind.wbCommon.destroy()
        }

    }

    /**
     * Each override defers to the default WebViewClient behaviour, so errors get no custom
     * handling.
     */
    class webViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse,
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            super.onReceivedError(view, request, error)
        }
    }


    companion object {
        fun open(context: Context, url: String) {
            // An empty URL is ignored and no activity is started.
            if (url.isNotEmpty()) {
                context.startActivity<CommonWebAc>("mUrl" to url)
            }
        }

        fun open(context: Context, url: String, isShow: Boolean) {
            if (url.isNotEmpty()) {
                context.startActivity<CommonWebAc>("mUrl" to url, "isShow" to isShow)
            }
        }

        fun openByYinsi(context: Context, url: String) {
            if (url.isNotEmpty()) {
                // Sets needReturn to true alongside the URL.
                context.startActivity<CommonWebAc>("mUrl" to url, "needReturn" to true)
            }
        }


    }


}
