/*
 * Shows a web page in an embedded WebView, taking its URL, title and flags from the launching
 * intent. initView reads the extras, then initSettings configures the WebView, attaches the
 * clients and loads the URL, and the chrome client pushes each page title into the title bar. When
 * the intent's "need_return" flag is true, the options menu adds a text action that opens a
 * confirmation dialog; confirming posts false to the login state and calls removeAllActivity. Back
 * presses walk the WebView history before leaving, and the lifecycle callbacks forward resume and
 * pause to the WebView and destroy it at the end.
 */
package com.elletor.hoorooplay.ui.ac

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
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
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.elletor.common.base.BaseActivity
import com.elletor.common.base.BaseVM
import com.elletor.common.base.removeAllActivity
import com.elletor.common.login.LoginManager
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.databinding.AcWebviewBinding
import com.elletor.hoorooplay.widget.TwoBtnDialogFragment

class WebViewAc : BaseActivity<BaseVM, AcWebviewBinding>() {

    private var isShow = false

    val EXTRA_URL = "extra_url"
    val EXTRA_TITLE = "extra_title"

    private var mUrl: String? = null
    private var mTitle: String? = null
    private var mMenu: Menu? = null

    val EXTRA_IS_SHOW_BOTTOM_MSG = "extra_is_show_bottom_msg"

    override fun initView(savedInstanceState: Bundle?) {
        mUrl = intent.getStringExtra(EXTRA_URL)
        mTitle = intent.getStringExtra(EXTRA_TITLE)
        // Unlike the other extras, this key is an inline literal rather than a field.
        needReturn = intent.getBooleanExtra("need_return", false)
        isShow = intent.getBooleanExtra(EXTRA_IS_SHOW_BOTTOM_MSG, false)
        mBind.titleRoot.setTextColor(Color.parseColor("#ffffff"))
        initSettings()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (needReturn) {
            mMenu = menu
            menuInflater.inflate(
                    R.menu.menu_pay_setting_p,
                    menu
            )
        }
        // Returning true keeps the menu in place even when nothing was inflated, which leaves it
        // empty.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (menu != null && needReturn) {
            val targetView = menu.findItem(R.id.action_pay_setting)
            // Both non-null assertions throw if the inflated item has no action view.
            val tvTarget = targetView.actionView!!.findViewById<TextView>(R.id.tv_menu_text)
            tvTarget.text = getString(R.string.sevice_withdraw)
            tvTarget.setTextColor(ContextCompat.getColor(this, R.color.app_base_color))
            targetView.actionView!!.setOnClickListener {
                TwoBtnDialogFragment.getInstance(
                        getString(
                                com.elletor.common.R.string.tips
                        ),
                        getString(
                                R.string.sevice_withdraw_desc
                        ),
                        getString(
                                R.string.confirm_add_product
                        ),
                        getString(com.elletor.common.R.string.cancel),
                        R.color.color_222222,
                        R.color.color_747474,
                        R.color.app_base_color,
                        R.color.color_747474,
                        {
                            //退出登录,清除用户信息
                            LoginManager.isLoginRule.postValue(false)
                            removeAllActivity()
                        },
                        null
                )
                        .showAllowingStateLoss(supportFragmentManager, "del")
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Starts as false at construction and is only set by initView, so the menu callbacks show the
     * action only if initView has already read the intent.
     */
    private var needReturn = false

    private fun initSettings() {
        mBind.wbCommon.requestFocus(View.FOCUS_DOWN)
        // Constructs the nested webViewClient class declared at the end of this file.
        mBind.wbCommon.webViewClient = webViewClient()
        if (isShow) {
            mBind.tvMyMatchRecord.visibility = View.VISIBLE
        } else {
            mBind.tvMyMatchRecord.visibility = View.GONE
        }
        // An empty listener still marks the view clickable, so taps on it do nothing and are not
        // passed to views below.
        mBind.tvMyMatchRecord.setOnClickListener { }
        val webSettings = mBind.wbCommon.settings
        webSettings.javaScriptEnabled = true // 设置支持javaScript脚本
        webSettings.javaScriptCanOpenWindowsAutomatically = true // 设置允许JS弹窗
        webSettings.allowFileAccess = true // 设置可以访问文件
        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND
        webSettings.loadWithOverviewMode = true
        // Every load goes to the network instead of the HTTP cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
        webSettings.setGeolocationEnabled(true)
        webSettings.databaseEnabled = true
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings.blockNetworkImage = false
        webSettings.savePassword = true
        webSettings.setSupportZoom(true)          //支持缩放
        webSettings.displayZoomControls = false  // 隐藏原生的缩放控件
        webSettings.builtInZoomControls = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.useWideViewPort = true
        webSettings.setSupportMultipleWindows(false)
        mBind.wbCommon.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback
            ) {
                // Refuses location access and does not retain the answer, so the page is asked
                // again on its next request.
                callback.invoke(origin, false, false)
            }

            override fun onReceivedTitle(view: WebView?, title: String) {
                // An empty title falls back to the app name, the one listed page title is shown
                // blank, and any other title is shown as received.
                mBind.titleRoot.setTitleText(
                    if (TextUtils.isEmpty(title)) getString(R.string.app_name)
                    else if (title == "个人信息收集清单") "" else title
                )
            }

            override fun getVideoLoadingProgressView(): View {
                // Supplies an empty full-size FrameLayout as the view shown while a video loads.
                val frameLayout = FrameLayout(this@WebViewAc)
                frameLayout.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                return frameLayout
            }
        }
        // https 页面仅兼容加载 http 图片等被动资源
        mBind.wbCommon.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        mBind.wbCommon.settings.blockNetworkImage = false
        // With no URL extra, nothing is loaded and the WebView stays blank.
        mUrl?.let {
            mBind.wbCommon.loadUrl(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the activity title already holds this value when the
        // base class sets up.
        title = "H5页面"
        super.onCreate(savedInstanceState)
    }

    private fun back() {
        // Uses the same history-first rule as onBackPressed, but calls finish directly.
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

            super.onBackPressed()
        }
    }


    override fun onResume() {
        super.onResume()
        // Guards against a null WebView; the same check is repeated in onPause and onDestroy.
        if (null != mBind.wbCommon) {
            mBind.wbCommon.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (null != mBind.wbCommon) {
            mBind.wbCommon.onPause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (null != mBind.wbCommon) {
            // The WebView is hidden before destroy so a released view is never drawn.
            mBind.wbCommon.visibility = View.GONE
            mBind.wbCommon.destroy()
        }
    }

    /**
     * Each override only delegates to WebViewClient; the default false from
     * shouldOverrideUrlLoading lets the WebView open links itself instead of handing them to
     * another app.
     */
    class webViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)

        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
        }
    }

}
