/*
 * Lets the user enter a six-digit code sent to `phone`, then logs in, registers or binds the
 * account, depending on `type`. `initView` wires three triggers. A clipboard listener fills in a
 * copied six-digit code. The input view's `onComplete` sends the code to the server. The resend
 * button asks for a new code. `processCode` runs the resend countdown, and a successful login
 * continues in `toMain`, which clears the back stack and opens the tutorial or the main screen.
 * `onDestroy` stops the countdown and unregisters the clipboard listener.
 */
package com.elletor.hoorooplay.ui.ac

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import com.elletor.common.base.BaseActivity
import com.elletor.common.base.removeAllActivity
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.CodeBean
import com.elletor.common.bean.FinishTutorialBean
import com.elletor.common.bean.UserInfo
import com.elletor.common.constant.LiveConstant
import com.elletor.common.ext.gone
import com.elletor.common.ext.isSamsung
import com.elletor.common.ext.logD
import com.elletor.common.ext.logE
import com.elletor.common.ext.onClick
import com.elletor.common.ext.scopeLife
import com.elletor.common.ext.toFastJson
import com.elletor.common.ext.visible
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.showErrorMsg
import com.elletor.common.login.LoginManager
import com.elletor.common.utils.intent.bundle
import com.elletor.common.utils.intent.newTask
import com.elletor.common.utils.intent.withArguments
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.common.utils.timer.Interval
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.ui.model.LoginVm
import com.elletor.hoorooplay.widget.vciv.VerificationCodeInputView
import rxhttp.toAwait
import rxhttp.tryAwait
import java.util.concurrent.TimeUnit
import com.elletor.hoorooplay.databinding.AcVerificationCodeBinding

class VerificationCodeAc : BaseActivity<LoginVm, AcVerificationCodeBinding>() {
    /**
     * Read from the "type" extra written by `open`. With the default 0, `onComplete` shows and
     * hides the loader but sends no request, because only 1, 2 and 3 are handled.
     */
    var type: Int by bundle(defValue = 0)
        private set

    /**
     * Target of every request on this screen. On the email branches it is sent as the email
     * address, so it need not be a phone number.
     */
    var phone: String by bundle(defValue = "")
        private set

    /**
     * The running countdown. `processCode` stops the old one before creating another, so two
     * timers never write to the same label.
     */
    var interval: Interval? = null

    private var clipboardManager: ClipboardManager? = null
    /**
     * Kept in a field so `onDestroy` can remove the exact instance that was added.
     */
    private var clipChangedListener: ClipboardManager.OnPrimaryClipChangedListener? = null
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        title = "登录输入验证码页面"
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun initView(savedInstanceState: Bundle?) {

        clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // 定义监听器，当剪贴板内容变化时执行
        clipChangedListener = ClipboardManager.OnPrimaryClipChangedListener {
            // Runs on every clipboard change while registered. Only the first item is checked, and
            // non-text items give a null `clipboardContent`, which is ignored.
            val clipData = clipboardManager?.primaryClip
            if (clipData != null && clipData.itemCount > 0) {
                val item = clipData.getItemAt(0)
                val clipboardContent = item.text?.toString()
                // 验证是否为 6 位数字验证码
                if (clipboardContent != null && isVerificationCode(clipboardContent)) {
                    // Clearing first means a pasted code replaces any half-typed digits instead of
                    // mixing with them.
                    mBind.vcivCode.clearCode()
                    mBind.vcivCode.code = clipboardContent
                }
            }
        }
        // 添加监听器
        clipboardManager?.addPrimaryClipChangedListener(clipChangedListener)
        // The resend button is locked for the countdown as soon as the screen opens, not only
        // after a tap.
        processCode()
        mBind.vcivCode.onInputListener = object : VerificationCodeInputView.OnInputListener {
            override fun onInput() {
            }

            override fun onComplete(code: String?) {
                // Returning here, before `showLoad`, means no loader is left on screen for a null
                // code.
                if (code == null) {
                    return
                }
                scopeLife {
                    showLoad(getString(R.string.logining))
                    // type 为 2 时登录/注册，为 1、3 时绑定手机或邮箱
                    when (type) {
                        1, 2, 3 -> {
                            // Type 2 uses the login/register call, and types 1 and 3 use the bind
                            // calls. The device check then picks the phone or the email variant of
                            // each call.
                            val factory = if (type == 2) {
                                if (!isSamsung()) {
                                    RequestRepository.checkCodeByLoginOrRegister(phone, code)
                                } else {
                                    RequestRepository.emailCodeByLoginOrRegister(phone, code)
                                }
                            } else {
                                if (!isSamsung()) {
                                    RequestRepository.bindPhone(phone, code)
                                } else {
                                    RequestRepository.bindEmail(phone, code)
                                }
                            }
                            // `userInfo` is null when `tryAwait` reports a failure, when something
                            // is thrown, or when the response has no data. A nonzero `bean.code`
                            // shows `bean.msg`, but the expression still yields `bean.data`.
                            val userInfo: UserInfo? = try {
                                factory.toAwait<BaseBean<UserInfo>>().tryAwait {
                                    logD(it, "toBaseBeanWithDialog+++")
                                    it.showErrorMsg()
                                }?.let { bean ->
                                    if (bean.code != 0) {
                                        Exception(bean.msg).showErrorMsg()
                                    }
                                    bean.data
                                }
                            } catch (e: Throwable) {
                                e.showErrorMsg()
                                null
                            }
                            // For login/register, only a non-null user is stored and forwarded.
                            // Otherwise the loader is hidden and the user stays here to retry.
                            if (type == 2) {
                                if (userInfo != null) {
                                    LoginManager.setLogin(userInfo)
                                    // 跳转到主页 和 引导页
                                    toMain()
                                }
                            } else {
                                userInfo?.let {
                                    // Only the mobile field of the stored user is replaced with
                                    // the value the bind response returned.
                                    LoginManager.changUserInfo {
                                        this.mobile = userInfo.mobile
                                    }
                                    if (type == 1) {
                                        // 跳转主页
                                        toMain()
                                    } else {
                                        // Posting the negated value guarantees observers see a
                                        // change on each bind. If the LiveData has no value yet,
                                        // nothing is posted, but the page still finishes.
                                        LiveConstant.editBindClosePage.value?.let { liveData ->
                                            LiveConstant.editBindClosePage.postValue(!liveData)
                                        }
                                        finish()

                                    }
                                }
                            }
                        }
                    }
                    // Reached on every path, because request errors are caught above, so the
                    // loader is always dismissed.
                    hideLoad()
                }
            }
        }

        // Resend clears the input, then requests a new code. The countdown restarts only when the
        // response carries non-null `CodeBean` data, so a failed resend leaves the button usable.
        mBind.tvGetCode.onClick {
            scopeLife {
                mBind.vcivCode.clearCode()
                SensorsDataManager.getInstance().login_getcode_click()
                showLoad(getString(R.string.logining))
                val factory = if (!isSamsung()) {
                    RequestRepository.getCodeByLoginOrRegister(phone)
                } else {
                    RequestRepository.sendEmailCodeByLoginOrRegister(phone)
                }
                try {
                    factory.toAwait<BaseBean<CodeBean>>().tryAwait {
                        logD(it, "toBaseBeanWithDialog+++")
                        it.showErrorMsg()
                    }?.let { bean ->
                        if (bean.code != 0) {
                            Exception(bean.msg).showErrorMsg()
                        }
                        bean.data
                    }
                } catch (e: Throwable) {
                    e.showErrorMsg()
                    null
                }?.apply {
                    processCode()
                }
                hideLoad()
            }
        }
    }

    fun processCode() {
        mBind.tvGetCode.gone()
        mBind.tvGetCodeUnable.visible()
        interval?.stop(true)
        // `subscribe` writes each tick value into the disabled label. `finish` swaps the enabled
        // button back in, and `life(this)` binds the timer to this activity.
        interval = Interval(
            0, 1,
            TimeUnit.SECONDS, 60, 0
        )
            .subscribe {
                mBind.tvGetCode.gone()
                mBind.tvGetCodeUnable.visible()
                mBind.tvGetCodeUnable.text = "重新获取（${it}S）"
            }.finish {
                mBind.tvGetCodeUnable.gone()
                mBind.tvGetCode.visible()
            }.life(this)
        interval?.start()
    }


    /**
     * `matches` needs the whole string to match: "042917" passes, while "42917", "0429170" or
     * "042917 " are rejected.
     */
    private fun isVerificationCode(text: String): Boolean {
        // 6 位数字验证码
        val pattern = "\\d{6}".toRegex()
        return pattern.matches(text)
    }

    private fun toMain(isSkip: Boolean = false) {
        // Starts the view model's popup request before the navigation below, independent of its
        // result.
        mViewModel.getPopList()

        scopeLife {
            // Login tracking is reported only when a positive uid has been stored.
            if (LoginManager.getUid() > 0) {
                SensorsDataManager.getInstance().login(LoginManager.getUid().toString())
            }
            val factory = RequestRepository.getTutorialOrVipFinish()
            val data = try {
                factory.toAwait<BaseBean<FinishTutorialBean>>().tryAwait {
                    logD(it, "toBaseBeanWithDialog+++")
                    it.showErrorMsg()
                }?.let { bean ->
                    if (bean.code != 0) {
                        Exception(bean.msg).showErrorMsg()
                    }
                    bean.data
                }
            } catch (e: Throwable) {
                e.showErrorMsg()
                null
            }
            logE(data.toFastJson(), "2222222222222222221111111111111111111")

            // If the tutorial-status request fails, `data` is null, `vipDialog` keeps its old
            // value, and the user goes straight to the main screen.
            if (data != null) {
                LoginManager.vipDialog = data.isFinishVipPop
                if (!data.isFinishGuide) {
                    // 引导页
                    removeAllActivity()
                    startActivity(Intent(this@VerificationCodeAc, TutorialAc::class.java))
                } else {
                    LoginManager.musicTake = true
                    removeAllActivity()
                    startActivity(Intent(this@VerificationCodeAc, MainAc::class.java))
                }
            } else {
                removeAllActivity()
                startActivity(Intent(this@VerificationCodeAc, MainAc::class.java))
            }


        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its callbacks no longer touch the destroyed views.
        interval?.stop()
        // 移除监听器
        clipboardManager?.removePrimaryClipChangedListener(clipChangedListener)
    }

    companion object {
        fun open(context: Context, phone: String, type: Int) {
            // An empty `phone` makes this a no-op, so the screen is never opened without a target.
            if (phone.isNotEmpty())
                context.startActivity(
                    Intent(
                        context,
                        VerificationCodeAc::class.java
                    ).withArguments("phone" to phone, "type" to type).apply {
                        // Starting an activity from a context that is not an Activity requires the
                        // new-task flag.
                        if (context !is Activity) {
                            newTask()
                        }
                    })
        }
    }
}
