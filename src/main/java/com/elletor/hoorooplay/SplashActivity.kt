/*
 * Shows a launch screen, loads startup settings, then sends the user to the right first screen. On
 * devices where isSamsung() is true it uses the system splash screen; on others it shows its own
 * layout. A lifecycle-bound coroutine stores the build version in the app singleton and fetches an
 * edition switch. For logged-in users it also fetches a pop-up list, saving both results in
 * SaveUtils. Every path through the coroutine ends in launcher(), which opens login, tutorial or
 * main and finishes this activity.
 */
package com.elletor.hoorooplay

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.elletor.common.base.BaseApp
import com.elletor.common.bean.EditionSwitchBean
import com.elletor.common.bean.PopDataBean
import com.elletor.common.constant.SaveUtils
import com.elletor.common.ext.isSamsung
import com.elletor.common.ext.logE
import com.elletor.common.ext.scopeLife
import com.elletor.common.ext.toFastJson
import com.elletor.common.http.RequestRepository
import com.elletor.common.login.LoginManager
import com.elletor.common.pay.PayCommander
import com.elletor.hoorooplay.ui.ac.LoginAc
import com.elletor.hoorooplay.ui.ac.MainAc
import com.elletor.hoorooplay.ui.ac.TutorialAc
import com.elletor.hoorooplay.ui.dialog.LoginCertificationDialog
import rxhttp.toAwait
import rxhttp.tryAwait
import java.util.function.Consumer

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    private var splashLY: ViewGroup? = null
    var splashScreen: SplashScreen? = null
    /**
     * Built only on first access; cancelling closes the splash, while confirming starts payment
     * login and then routes onward like the normal flow.
     */
    private val certificationDialog by lazy {
        LoginCertificationDialog(this).apply {
            cancelConsumer = Consumer {
                finish()
            }
            confirmConsumer = Consumer {
                PayCommander.getInstance().initLogin(this@SplashActivity)
                launcher()
            }
        }
    }

    private fun initViewGroup() {
        // A full-screen RelativeLayout added straight onto the decor view, so it sits above
        // whatever content was set.
        splashLY = RelativeLayout(this)
        val params =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
            )
        (window.decorView as ViewGroup).addView(splashLY, params)
    }

    var isShow = true
    override fun onCreate(savedInstanceState: Bundle?) {
        title = "启动页"
        // The androidx splash screen must be installed before super.onCreate, which is why this
        // runs first.
        if (isSamsung()) splashScreen = installSplashScreen()
        // Window features and flags are set before super.onCreate and any setContentView, since
        // features cannot be requested after content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        if (isSamsung()) {
            // The system splash stays visible for as long as isShow is true; this branch also
            // skips setContentView.
            splashScreen?.setKeepOnScreenCondition {
                isShow
            }
        } else setContentView(R.layout.ac_splash)

        initViewGroup()
        hideBottomUIMenu()
        scopeLife {

            BaseApp.getInstance().apply {
                versionName = BuildConfig.VERSION_NAME
                versionCode = BuildConfig.VERSION_CODE
                /*Edition Switch*/
                RequestRepository.getEditionSwitch(BuildConfig.VERSION_NAME)
                    .toAwait<EditionSwitchBean>().tryAwait {}?.also {
                        SaveUtils.editionSwitch = it
                    }
            }
            //可以初始化支付了
            if (LoginManager.isLoginRule.value == true) {
                PayCommander.getInstance().initLogin(this@SplashActivity)
            }
            //未登录
            if (!LoginManager.isLogin()) {
                // Logged-out users skip the pop-up request and route at once.
                launcher()
                return@scopeLife
            }
            //已登录
            //获取弹窗列表
            val popList = RequestRepository.getPopList().toAwait<List<PopDataBean>>().tryAwait { }
            logE(popList.toFastJson(), "getPopList+++++")
            popList?.also {
                SaveUtils.popList = it
            }
            launcher()

        }


    }

    fun hideBottomUIMenu() {
        val attrs = window.attributes
        attrs.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
        window.attributes = attrs
    }

    override fun onResume() {
        super.onResume()
    }

    fun launcher() {
        //启动页判断跳转
        if (LoginManager.getUserInfo() != null) {
            LoginManager.getUserInfo()?.let { userInfo ->
                if ((if (isSamsung()) userInfo.email else userInfo.mobile).isNullOrEmpty() && !LoginManager.bindPhoneJump) {
                    LoginAc.open(this, 1)
                } else {
                    //第一次启动给教程 第二次启动给音乐
                    if (LoginManager.musicTake) {
                        //第二次
                        startActivity(Intent(this, MainAc::class.java))
                    } else {
                        //第一次
                        startActivity(Intent(this, TutorialAc::class.java))
                    }
                }
            }
        } else {
            LoginAc.open(this)
        }
        // Runs on every branch, so the splash is removed from the back stack.
        finish()
    }
}
