/*
 * Drives the settings screen, where each row either opens another screen, a web page or a dialog,
 * or logs the user out. Every row click first sends a button-click event to the analytics manager
 * with the screen name and the action, then does its work. The daily calorie target is shown from
 * the observed user info and changed through a dialog whose result goes to the server and back
 * into the login state. Logout clears local state and analytics and payment sessions before
 * returning to the login screen.
 */
package com.elletor.hoorooplay.ui.ac

import android.content.Context
import android.os.Bundle
import com.elletor.common.base.BaseActivity
import com.elletor.common.base.removeAllActivity
import com.elletor.common.bean.BaseResultBean
import com.elletor.common.bean.UserInfo
import com.elletor.common.constant.SaveUtils
import com.elletor.common.dia.SuperCommonDia
import com.elletor.common.ext.getString
import com.elletor.common.ext.observeForever
import com.elletor.common.ext.onClick
import com.elletor.common.ext.scopeLife
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.WebUrl
import com.elletor.common.http.toBaseDataBeanWithDialog
import com.elletor.common.login.LoginManager
import com.elletor.common.pay.PayCommander
import com.elletor.common.utils.intent.startActivity
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.hoorooplay.databinding.AcSettingBinding
import com.elletor.hoorooplay.ui.model.LoginVm
import com.elletor.hoorooplay.utils.WebViewUtils
import com.elletor.hoorooplay.widget.dia.ContactCustomerDia
import com.elletor.hoorooplay.widget.dia.DayCalDia
import com.elletor.hoorooplay.R

class SettingAc : BaseActivity<LoginVm, AcSettingBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        title = "设置"
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun open(context: Context) {
            context.startActivity<SettingAc>()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Null user info leaves the row text as it is; runCatching drops any error from the
        // binding. With dailyMove 300 the row reads 300 followed by the kcal unit string.
        LoginManager.userInfoLive?.observeForever(this) {
            runCatching {
                if (it != null) {
                    mBind.targetCal.setRightText("${it.dailyMove}${R.string.unit_kcal.getString()}")
                }
            }

        }
    }

    /**
     * Built once, on the first click of the logout row. The first lambda, the cancel path, only
     * dismisses the dialog; the trailing one runs logOut.
     */
    private val tuichuDia by lazy {
        SuperCommonDia(this).setTitleStr(getString(R.string.sure_logout)).setOkClickListener({
            SensorsDataManager.getInstance().button_click("设置", "取消退出登录")
            it.dismiss()
        }) {
            SensorsDataManager.getInstance().button_click("设置", "确定退出登录")
            logOut()
        }
    }
    private val zhuxiaoDia by lazy {
        SuperCommonDia(this).setTitleStr("注销").setContentStr(getString(R.string.are_you_sure_delete_account))
            .setOkClickListener({
                SensorsDataManager.getInstance().button_click("设置", "取消注销")
                it.dismiss()
            }) {
                SensorsDataManager.getInstance().button_click("设置", "确定注销")
                scopeLife {
                    showLoad(getString(R.string.is_cancelling))
                    val result = RequestRepository.accountCancel().toBaseDataBeanWithDialog<BaseResultBean>()
                    hideLoad()
                    if (result != null && result.result) {
                        SaveUtils.isNeverNotificationPermissionDia = false
                        SaveUtils.notificationPermissionDiaLastTime = 0L
                        removeAllActivity()
                        LoginManager.setBreakPop(true)
                        LoginAc.open(this@SettingAc, 2)
                    }else{
                        showToast(getString(R.string.cancel_fail_tips))
                    }
                }


            }
    }

    override fun initObserver() {
        super.initObserver()
        mBind.version.setRightText("huawei-v4.1.0 code:125")
        mBind.version.setRightIconVis(false)
        mBind.privacyPolicy.onClick {
            SensorsDataManager.getInstance().button_click("设置", "隐私政策")
            WebViewUtils.launchByYinsi(this, WebUrl.CONVENTION_PRIVACY)
        }
        mBind.serviceAgreement.onClick {
            SensorsDataManager.getInstance().button_click("设置", "用户协议")
            WebViewUtils.launch(this, WebUrl.CONVENTION_USER)
        }
        mBind.zhuxiao.onClick {
            SensorsDataManager.getInstance().button_click("设置", "注销")
            startActivity<CancelAccountAc>()
        }
        mBind.tvTuichu.onClick {
            SensorsDataManager.getInstance().button_click("设置", "退出登录")
            tuichuDia.show()
        }
        mBind.targetCal.onClick {
            dayCalDia.show()
        }

        mBind.notifySetting.onClick {
            startActivity<NotifySettingAc>()
        }

        mBind.contactUs.onClick {
            SensorsDataManager.getInstance().button_click("设置", "联系我们")
            contactUsDia.show()
        }
        mBind.suggestions.onClick {
            SensorsDataManager.getInstance().button_click("设置", "意见反馈")
            startActivity<FeedBackAc>()
        }
    }

    /**
     * Built lazily so the same dialog and its calAction are reused on every click of the target
     * row.
     */
    private val dayCalDia by lazy {
        val dia = DayCalDia(this)
        // The chosen value is sent as the second argument to changeTarget, and the other two are
        // null.
        dia.calAction = {
            scopeLife {
                showLoad()
                val userInfo = RequestRepository.changeTarget(null, it, null).toBaseDataBeanWithDialog<UserInfo>()
                // Only dailyMove is copied from the response into the stored user info. On a null
                // response the dialog stays open for another try, and hideLoad runs in both cases.
                if (userInfo != null) {
                    LoginManager.changUserInfo {
                        this.dailyMove = userInfo.dailyMove
                    }
                    dia.dismiss()
                }
                hideLoad()
            }

        }
        dia
    }
    private val contactUsDia by lazy {
        ContactCustomerDia(this)
    }


    /**
     * Resets the notification-permission dialog settings, sets the break-pop flag and ends the
     * analytics and payment sessions, then calls removeAllActivity before LoginAc opens, so the
     * login screen is started after the other screens are cleared.
     */
    fun logOut() {
        SaveUtils.isNeverNotificationPermissionDia = false
        SaveUtils.notificationPermissionDiaLastTime = 0L
        LoginManager.setBreakPop(true)
        SensorsDataManager.getInstance().logout()
        PayCommander.getInstance().loginOut(this)
        removeAllActivity()
        LoginAc.open(this, 2)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
