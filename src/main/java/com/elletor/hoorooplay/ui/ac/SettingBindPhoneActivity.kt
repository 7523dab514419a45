/*
 * Lets the user bind a phone number, or an email address when isSamsung() is true, by requesting a
 * verification code and then submitting it. The code button checks the input and calls getCode.
 * getCode requests a code through RequestRepository, and if the response has data it calls
 * processCode, which starts a countdown that keeps the button disabled. The next button sends the
 * account and the code. A returned UserInfo updates the stored mobile through LoginManager and
 * closes the screen. A clipboard listener registered in initObserver fills in any copied six-digit
 * code, and onDestroy removes it and stops the countdown.
 */
package com.elletor.hoorooplay.ui.ac

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import com.blankj.utilcode.util.RegexUtils
import com.elletor.common.base.BaseActivity
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.CodeBean
import com.elletor.common.bean.UserInfo
import com.elletor.common.ext.getString
import com.elletor.common.ext.isSamsung
import com.elletor.common.ext.logD
import com.elletor.common.ext.onClick
import com.elletor.common.ext.scopeLife
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.showErrorMsg
import com.elletor.common.login.LoginManager
import com.elletor.common.utils.intent.newTask
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.common.utils.timer.Interval
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.databinding.ActivitySettingUserBindPhoneBinding
import com.elletor.hoorooplay.ui.model.LoginVm
import com.elletor.hoorooplay.widget.SeparatorPhoneClearEditView
import java.util.concurrent.TimeUnit
import rxhttp.toAwait
import rxhttp.tryAwait

class SettingBindPhoneActivity : BaseActivity<LoginVm, ActivitySettingUserBindPhoneBinding>() {
    /**
     * Set from the input field just before each request in getCode and in the next handler; inside
     * the click handlers a local val of the same name shadows it.
     */
    var phone: String = ""
    /**
     * The running countdown. processCode stops the previous one before replacing it, and onDestroy
     * stops the last one.
     */
    var interval: Interval? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        title = "绑定手机号"
        super.onCreate(savedInstanceState)
    }

    /**
     * Kept as fields so onDestroy can remove the same listener instance that initObserver
     * registered.
     */
    private var clipboardManager: ClipboardManager? = null

    private var clipChangedListener: ClipboardManager.OnPrimaryClipChangedListener? = null

    // 判断是否符合验证码格式的方法
    private fun isVerificationCode(text: String): Boolean {
        // 这里假设验证码是6位数字
        return text.matches(Regex("\\d{6}"))
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initObserver() {
        super.initObserver()
        mBind.apply {
            // The listener reads only the first clip item, and only whenever the primary clip
            // changes while this activity is registered.
            clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipChangedListener = ClipboardManager.OnPrimaryClipChangedListener {
                val clipText = clipboardManager?.primaryClip
                if (clipText != null && clipText.itemCount > 0) {
                    val text = clipText.getItemAt(0).text.toString()
                    // Only text that is exactly six digits is copied: "123456" fills the code
                    // field, while "12345" or "123456a" leaves it untouched.
                    if (isVerificationCode(text)) {
                        mBind.etLoginVerifyInput.setText(text)
                    }
                }
            }
            clipboardManager?.addPrimaryClipChangedListener(clipChangedListener)

            // The title uses the same isSamsung() branch that later decides between email and
            // mobile validation and requests.
            titleView.setTitleText(if (isSamsung()) R.string.link_email.getString() else R.string.link_phone_number.getString())

            mBind.etLoginPhoneInput.setText(LoginManager.getMobile())
            // Moves the cursor to the end of the prefilled stored mobile.
            etLoginPhoneInput.setSelection(etLoginPhoneInput.text.toString().length)


            etLoginPhoneInput.setmLintener(object :
                SeparatorPhoneClearEditView.OnTextChangeListener {
                override fun afterTextChanged(s: Editable?) {
                    val phone = etLoginPhoneInput.getPhoneCode().toString().trim()
                    // Analytics fire only when the value from getPhoneCode is 11 characters and
                    // valid for the current mode, so in email mode only 11-character addresses are
                    // reported.
                    if (phone.length == 11 && if (isSamsung()) RegexUtils.isEmail(phone) else RegexUtils.isMobileSimple(
                            phone
                        )
                    ) {
                        SensorsDataManager.getInstance().input_phone_number("设置绑定")
                    }
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }
            })
            // Empty raw text gets the hint toast. Otherwise the getPhoneCode value is validated as
            // an email or a simple mobile number before any code request is made.
            tvLoginVerifyBtn.onClick {
                val trim = etLoginPhoneInput.text.toString().trim()

                if (trim.isNotEmpty()) {
                    val phone = etLoginPhoneInput.getPhoneCode().trim()

                    if (if (isSamsung()) !RegexUtils.isEmail(phone) else !RegexUtils.isMobileSimple(phone)) {
                        showToast(R.string.login_phone_error.getString())
                    } else {
                        getCode()
                    }

                } else {
                    showToast(R.string.login_username_hint.getString())
                }
            }
            // Applies the same account validation as the code button, and also requires a
            // non-empty verification code before sending the bind request.
            tvLoginPhoneInputNext.onClick {
                val trim = etLoginPhoneInput.text.toString().trim()

                if (trim.isNotEmpty()) {
                    val phone = etLoginPhoneInput.getPhoneCode().trim()

                    if (if (isSamsung()) !RegexUtils.isEmail(phone) else !RegexUtils.isMobileSimple(phone)) {
                        showToast(R.string.login_phone_error.getString())
                    } else {
                        val trim = etLoginVerifyInput.text.toString().trim()
                        if (trim.isEmpty()) {
                            showToast(R.string.login_verify_hint.getString())
                            return@onClick
                        }
                        scopeLife {
                            SensorsDataManager.getInstance().login_getcode_click()
                            // Stored in the activity field rather than the handler's shadowing
                            // local.
                            this@SettingBindPhoneActivity.phone =
                                etLoginPhoneInput.getPhoneCode().toString().trim()
                            val regnum = etLoginVerifyInput.text.toString().trim()
                            val userInfo = try {
                                // On a failed request, tryAwait runs the block to log and show the
                                // error, and then yields null.
                                val bindPhone =
                                    if (isSamsung()) RequestRepository.bindEmail(this@SettingBindPhoneActivity.phone, regnum)
                                        .toAwait<BaseBean<UserInfo>>().tryAwait {
                                            logD(
                                                it,
                                                "toBaseBeanWithDialog+++"
                                            )
                                            it.showErrorMsg()
                                        } else RequestRepository.bindPhone(this@SettingBindPhoneActivity.phone, regnum)
                                        .toAwait<BaseBean<UserInfo>>().tryAwait {
                                            logD(
                                                it,
                                                "toBaseBeanWithDialog+++"
                                            )
                                            it.showErrorMsg()
                                        }
                                // A response whose code is not 0 shows its msg as an error.
                                // Whether the screen closes still depends only on data being
                                // non-null.
                                if (bindPhone != null && bindPhone.code != 0) {
                                    Exception(bindPhone.msg).showErrorMsg()
                                }
                                bindPhone?.data
                            } catch (e: Throwable) {
                                e.showErrorMsg()
                                null
                            }
                            // Only a non-null UserInfo updates the stored mobile, shows the
                            // success toast and closes. Any other outcome leaves the user on the
                            // screen to retry.
                            userInfo?.let { info ->
                                LoginManager.changUserInfo {
                                    this.mobile = info.mobile
                                }
                                showToast(R.string.bing_success.getString())
                                finish()
                            }

                        }
                    }
                } else {
                    showToast(R.string.login_username_hint.getString())
                }
            }
        }


    }

    /*获取验证码，然后刷新button按钮*/
    fun processCode() {
        // Stops any earlier countdown first, so a second tap cannot leave two timers writing to
        // the same button.
        interval?.stop(true)
        mBind.tvLoginVerifyBtn.isEnabled = false
        // The dimmed color marks the button as disabled while the countdown runs.
        mBind.tvLoginVerifyBtn.setTextColor(Color.parseColor("#99FFFFFF"))
        // Each tick writes the emitted value into the button label. The finish block restores the
        // color, label and enabled state, and life(this) ties the timer to this activity.
        interval = Interval(0, 1, TimeUnit.SECONDS, 60, 0).subscribe {
            mBind.tvLoginVerifyBtn.text = "重新获取（" + it + "S）"

        }.finish {
            mBind.tvLoginVerifyBtn.setTextColor(Color.parseColor("#FF4DDB"))
            mBind.tvLoginVerifyBtn.text = "重新获取"
            mBind.tvLoginVerifyBtn.isEnabled = true
        }.life(this)
        interval?.start()
    }

    /**
     * Same request pattern as binding: tryAwait handles request errors, a non-zero code shows msg,
     * and a catch covers other throws.
     */
    fun getCode() {
        scopeLife {
            SensorsDataManager.getInstance().login_getcode_click()
            // The loading indicator covers the request. hideLoad below runs on success and on
            // every caught failure, because exceptions do not escape the try.
            showLoad()
            phone = mBind.etLoginPhoneInput.getPhoneCode().toString().trim()
            val codeBean = try {
                val bean =
                    if (isSamsung()) RequestRepository.sendEmailCodeByLoginOrRegister(phone)
                        .toAwait<BaseBean<CodeBean>>().tryAwait {
                            logD(
                                it,
                                "toBaseBeanWithDialog+++"
                            )
                            it.showErrorMsg()
                        } else RequestRepository.getCodeByLoginOrRegister(phone)
                        .toAwait<BaseBean<CodeBean>>().tryAwait {
                            logD(
                                it,
                                "toBaseBeanWithDialog+++"
                            )
                            it.showErrorMsg()
                        }
                if (bean != null && bean.code != 0) {
                    Exception(bean.msg).showErrorMsg()
                }
                bean?.data
            } catch (e: Throwable) {
                e.showErrorMsg()
                null
            }
            // The countdown starts only when the response carries data, so a failed request leaves
            // the button enabled for another attempt.
            codeBean?.let {

                processCode()
            }
            hideLoad()

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener here stops clipboard changes from writing into a destroyed
        // activity's views.
        interval?.stop()
        clipboardManager?.removePrimaryClipChangedListener(clipChangedListener)
    }

    companion object {
        fun open(context: Context) {
            val intent = Intent(context, SettingBindPhoneActivity::class.java)
            // Starting an activity from a non-Activity context requires a new-task flag, so
            // newTask() is applied only in that case.
            if (context !is Activity) {
                intent.newTask()
            }
            context.startActivity(intent)
        }
    }
}
