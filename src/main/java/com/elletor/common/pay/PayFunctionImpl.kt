/*
 * Gives shared default behaviour for the pay and login contract. It stores a Context, sets up the
 * WeChat and Tencent helpers, asks the server for app updates and shows an update dialog, runs
 * WeChat login, and routes shares either to QQ or to WxLoginUtils. initContext must run before
 * initLogin or shareWx, because both read the lateinit context. checkHisOrder and registerLife are
 * left to concrete subclasses, and several other methods have empty bodies here.
 */
package com.elletor.common.pay

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity

import com.elletor.common.base.topActivity
import com.elletor.common.bean.UpdateAppBean
import com.elletor.common.constant.LiveConstant
import com.elletor.common.constant.SaveUtils
import com.elletor.common.ext.logE
import com.elletor.common.ext.scope
import com.elletor.common.http.RequestRepository
import com.elletor.common.utils.ToastUtils
import com.elletor.common.utils.share.ShareFileType
import com.elletor.common.utils.share.ShareUtils
import com.elletor.common.widgets.dia.UpdateAppDia
import com.elletor.hoorooplay.wxapi.OnWeChatLoginListener
import com.elletor.hoorooplay.wxapi.TencentUtils
import com.elletor.hoorooplay.wxapi.WeChatUserInfo
import com.elletor.hoorooplay.wxapi.WxLoginUtils

import rxhttp.toAwait
import rxhttp.tryAwait

abstract class PayFunctionImpl : PayFunctionInterface {

    /**
     * Set only through initContext; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
        private set


    /**
     * Per-instance flag that limits the optional (non-forced) update dialog to the first check
     * that finds one; forced updates ignore it.
     */
    var isShowUpdate = false
    var updateAppDialog: UpdateAppDia? = null

    /**
     * Reads the stored context, not the activity argument, so initContext must be called first.
     */
    override fun initLogin(activity: Activity) {
        WxLoginUtils.init(context.applicationContext)
        TencentUtils.init(context.applicationContext)
    }

    override fun initContext(context: Context) {
        this.context = context
    }

    /**
     * 检测更新
     */
    override fun checkUpData(code: Int, context: ComponentActivity) {
        // Runs inside a coroutine; tryAwait turns a failed request into null, which takes the last
        // else branch.
        scope {
            val data =
                RequestRepository.getAppUpdate(code).toAwait<UpdateAppBean>()
                    .tryAwait { }
            // Hides any earlier dialog, then builds a new one on the current top activity. If
            // there is no top activity or it is finishing, the old reference is kept, and ?. calls
            // on a null dialog do nothing.
            updateAppDialog?.hide()
            if (topActivity != null && !topActivity!!.isFinishing) {
                updateAppDialog = UpdateAppDia(topActivity!!)
            }

            if (data != null) {
                updateAppDialog?.setData(data)

                updateAppDialog?.hide()
                if (topActivity != null && !topActivity!!.isFinishing) {
                    updateAppDialog = UpdateAppDia(topActivity!!)
                }
                code.logE("appVersionCode++++++++++++")
                // Example: installed code 5 and server versionCode 7 give needUpdate true; an
                // equal or lower server version skips the dialog.
                val needUpdate = code < data.versionCode

                if (needUpdate) {

                    // The update is forced when code is below miniSupportVersion or when
                    // forceUpdateList holds code as a string (e.g. miniSupportVersion 6 with code
                    // 5). A forced dialog shows on every check.
                    if (data.miniSupportVersion > code || data.forceUpdateList.contains(code.toString())) {
                        SaveUtils.isShowUpdate = true
                        //提示框
                        data.forceOrNot = 1
                        updateAppDialog?.setData(data!!)
                        updateAppDialog?.show()

                    } else {
                        data.forceOrNot = 0
                        updateAppDialog?.setData(data!!)
                        if (!isShowUpdate) {
                            isShowUpdate = true
                            updateAppDialog?.show()
                        } else {
                            // Flips the LiveData flag so observers see a change; if its value is
                            // null, nothing is posted.
                            LiveConstant.isRequestUpdate.value?.let {
                                LiveConstant.isRequestUpdate.postValue(!it)
                            }
                        }
                    }
                } else {
                    LiveConstant.isRequestUpdate.value?.let {
                        LiveConstant.isRequestUpdate.postValue(!it)
                    }
                }

            } else {
                LiveConstant.isRequestUpdate.value?.let {
                    LiveConstant.isRequestUpdate.postValue(!it)
                }

            }
        }
    }

    override fun samsungUpdate(context: Context, versionCode: Int) {

    }

    /**
     * 登录
     */
    override fun login(
        activity: AppCompatActivity,
        loginType: Int,
        loginUid: (String?) -> Unit
    ) {

        // Only loginType 2 is handled; any other value returns without ever calling loginUid.
        when (loginType) {
            2 -> {

                if(WxLoginUtils.isInstallWx()){
                    WxLoginUtils.wechatLogin(activity, listener = object :
                        OnWeChatLoginListener {
                        override fun success(weChatUserInfo: WeChatUserInfo) {
                            // 拉起微信授权登陆的回调
                            loginUid(weChatUserInfo.unionid)
                        }

                        override fun error(errorCode: Int) {
                            //拉起微信授权登陆错误的回调
                            loginUid(null)
                        }
                    })
                }else{
                    // Reports failure with null, then asks the user to install the client.
                    loginUid(null)
                    ToastUtils.showDefaultToast("请先安装微信客户端")
                }
            }
        }
    }


    override fun openPay(
        activity: ComponentActivity,
        productId: String,
        price: Int,
        payResult: (Boolean) -> Unit
    ) {
    }

    override fun loginOut(activity: AppCompatActivity) {
    }

    override fun initPay(activity: Activity) {
    }

    override fun initPush(listener: UmengNotificationClickListener) {
    }

    /**
     * Returns a one-element list that pairs key 1 with a new empty TextView.
     */
    override fun getLoginView(context: Context): MutableList<Pair<Int, View>> {
        val list = mutableListOf<Pair<Int, View>>()
        val view = TextView(context)
        view.let { list.add(1 to(it)) }
        return list
    }


    override fun shareWx(
        shareType: WxShareType,
        sharePageType: WxSharePageType,
        param: String,
        title: String,
        desc: String,
        bitmap: Bitmap?
    ) {
        // QQ_FRIEND shares param as text through ShareUtils and ignores title, desc and bitmap.
        // The first lambda shows the install toast, and the second only logs.
        if (sharePageType == WxSharePageType.QQ_FRIEND) {
            ShareUtils.shareToApp(
                context, "com.tencent.mobileqq",
                "com.tencent.mobileqq.activity.JumpActivity",
                "", param,
                ShareFileType.Text, {
                    "未安装".logE()

                    ToastUtils.showDefaultToast("请先安装QQ客户端")
                }, {
                    "已安装".logE()
                }
            )
        } else {
            if (WxLoginUtils.isInstallWx()) {
                // Other page types need WeChat installed; shareType only picks which WxLoginUtils
                // call gets the same arguments.
                when (shareType) {
                    WxShareType.TEXT -> {
                        WxLoginUtils.shareText(param, sharePageType, title, desc, bitmap)
                    }

                    WxShareType.IMAGE -> {
                        WxLoginUtils.shareImg(param, sharePageType, title, desc, bitmap)
                    }

                    WxShareType.WEBPAGE -> {
                        WxLoginUtils.shareWeb(param, sharePageType, title, desc, bitmap)
                    }
                }
            } else {
                ToastUtils.showDefaultToast("请先安装微信客户端")
            }
        }
    }
}
