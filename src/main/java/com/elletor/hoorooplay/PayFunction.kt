/*
 * Adds Huawei Mobile Services on top of the shared payment base: WeChat login and sharing stay
 * with PayFunctionImpl, while Huawei ID sign-in, Huawei in-app payment, order recovery, app update
 * checks and Umeng notification clicks are handled here. Huawei login is a chain of callbacks:
 * sign-out, then authorization cancel, then sign-in. Each step continues on success or failure.
 * Order recovery lists unconsumed consumable purchases and has the server deliver each through
 * RequestRepository.orderRecharge. A purchase is consumed only after the server accepts it. Update
 * checks report through the private Callback, which flips the shared LiveConstant.isRequestUpdate
 * flag and may show the update dialog or exit the process.
 */
package com.elletor.hoorooplay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.huawei.hmf.tasks.Task
import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.analytics.HiAnalyticsTools
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.iap.entity.IsEnvReadyResult
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.jos.AppParams
import com.huawei.hms.jos.JosApps
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.huawei.hms.support.account.service.AccountAuthService
import com.huawei.hms.support.hwid.ui.HuaweiIdAuthButton
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.OrderRechargeBean
import com.elletor.common.constant.LiveConstant
import com.elletor.common.ext.log
import com.elletor.common.ext.logE
import com.elletor.common.ext.scope
import com.elletor.common.ext.toFastJson
import com.elletor.common.http.RequestRepository
import com.elletor.common.pay.PayFunctionImpl
import com.elletor.common.pay.UmengNotificationClickListener
import com.elletor.common.pay.WxSharePageType
import com.elletor.common.pay.WxShareType
import com.umeng.message.PushAgent
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import java.lang.ref.WeakReference
import kotlin.system.exitProcess
import rxhttp.toAwait
import rxhttp.tryAwait

/**
 * Abstract, so a concrete subclass is what gets created; the login type codes 2 and 4 used by
 * login and getLoginView must stay in agreement.
 */
abstract class PayFunction : PayFunctionImpl() {
    //登录
    override fun initLogin(activity: Activity) {
        super.initLogin(activity)
    }

    //支付
    override fun initPay(activity: Activity) {
        super.initPay(activity)
        // Huawei analytics and game-service initialization run after the base payment setup.
        initHuawei(activity)
    }

    //登录（2：微信，4：华为）
    override fun login(activity: AppCompatActivity, loginType: Int, loginUid: (String?) -> Unit) {
        // Only types 2 and 4 are handled; any other value leaves loginUid uncalled.
        when (loginType) {
            2 -> super.login(activity, loginType, loginUid)
            4 -> {
                val authParams =
                    AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                        .setAuthorizationCode()
                        .createParams()
                val service = AccountAuthManager.getService(activity, authParams)
                // Signing out first, then cancelling authorization in huaweiCancel, clears the
                // previous Huawei session before the sign-in intent is shown; both listeners
                // continue the chain, so a failed sign-out never blocks login.
                service.signOut()
                    .addOnSuccessListener {
                        huaweiCancel(activity, service, loginUid)
                    }
                    .addOnFailureListener {
                        huaweiCancel(activity, service, loginUid)
                    }
            }
        }
    }

    //登录取消
    private fun huaweiCancel(
        activity: AppCompatActivity, service: AccountAuthService, loginUid: (String?) -> Unit
    ) {
        // Success and failure both proceed to huaweiLogin, so the sign-in intent is reached
        // whichever way the cancel ends.
        service.cancelAuthorization()
            .addOnSuccessListener {
                huaweiLogin(activity, service, loginUid)
            }
            .addOnFailureListener {
                huaweiLogin(activity, service, loginUid)
            }
    }

    //登录
    private fun huaweiLogin(
        activity: AppCompatActivity, service: AccountAuthService, loginUid: (String?) -> Unit
    ) {
        val intent = service.signInIntent
        // The sign-in result comes back through the activity extension hwLogin, and whatever
        // String? it yields is passed unchanged to loginUid.
        activity.hwLogin(intent) { loginUid(it) }
    }

    //登出
    override fun loginOut(activity: AppCompatActivity) {
        super.loginOut(activity)
        val authParams = AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setAuthorizationCode()
            .createParams()
        val service = AccountAuthManager.getService(activity, authParams)
        // Unlike login, sign-out and authorization cancel are started side by side without
        // chaining, and their outcomes are ignored.
        service.signOut()
            .addOnSuccessListener { }
        service.cancelAuthorization()
            .addOnSuccessListener { }
    }

    //获取登录按钮
    override fun getLoginView(context: Context): MutableList<Pair<Int, View>> {
        val imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(com.elletor.huawei.R.drawable.ic_wechat_login)
        }
        // Each view is keyed by the login type code that login expects: 4 for the Huawei ID
        // button, 2 for the WeChat image.
        return mutableListOf(
            4 to HuaweiIdAuthButton(context)
                .apply {
                    setTheme(0)
                    setColorPolicy(0)
                    setCornerRadius(-1)
                },
            2 to imageView
        )
    }

    //华为分析SDK
    private fun initHuawei(activity: Activity) {
        // 开启Logger开关打印初始化日志
        HiAnalyticsTools.enableLog()
        // 获取华为分析SDK的实例
        HiAnalytics.getInstance(activity)

        val authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM
        val clients = JosApps.getJosAppsClient(activity)
        // The initialization outcome is only logged; nothing waits on it or retries it.
        clients.init(AppParams(authParams))
            .addOnSuccessListener {
                logE("华为初始化成功")
            }
            .addOnFailureListener {
                it.log("错误信息")
                logE("华为初始化失败")
            }
    }


    //支付
    override fun openPay(
        activity: ComponentActivity, productId: String, price: Int, payResult: (Boolean) -> Unit
    ) {
        // Product id and price travel as one Pair to payHw, and its Boolean outcome is forwarded
        // as is.
        activity.payHw(productId to price) {
            payResult(it)
        }
    }

    //检查 补单
    override fun checkHisOrder(context: Context, payResult: () -> Unit) {
        val ownedPurchasesReq = OwnedPurchasesReq()
        // Only consumable in-app purchases are listed, so subscriptions and non-consumables are
        // never recovered here.
        ownedPurchasesReq.priceType = IapClient.PriceType.IN_APP_CONSUMABLE
        val mClient = Iap.getIapClient(context)
        val task: Task<IsEnvReadyResult> = mClient.isEnvReady
        // Owned purchases are queried only after isEnvReady succeeds; if the environment is not
        // ready, only a log line results.
        task.addOnSuccessListener {
            logE("ConsumeOwnedPurchaseReq start")
            val ownedPurchaseDataTask = mClient.obtainOwnedPurchases(ownedPurchasesReq)
            ownedPurchaseDataTask.addOnSuccessListener { result ->
                logE(result.inAppPurchaseDataList.toFastJson(), "未消费订单")
                if (!result.inAppPurchaseDataList.isNullOrEmpty()) {
                    result.inAppPurchaseDataList.forEach {
                        val inAppPurchaseData = InAppPurchaseData(it)
                        // Each purchase is handled on its own, so payResult can run once per
                        // recovered order; purchases whose state is not 0 are skipped.
                        if (inAppPurchaseData.purchaseState == 0) {
                            //去服务端进行发货
                            localConsumeOwnedPurchase(mClient, inAppPurchaseData, payResult)
                        }
                    }
                }
            }.addOnFailureListener { e ->
                logE("ConsumeOwnedPurchaseReq " + e.message)
            }

        }.addOnFailureListener { e ->
            logE("isEnvReady flase")
        }
    }

    //服务端校验
    private fun localConsumeOwnedPurchase(
        mClient: IapClient, purchase: InAppPurchaseData, payResult: () -> Unit
    ) {
        var productOrderNo = ""
        var userId: String? = null
        var token: String? = null
        kotlin.runCatching {
            // The payload is expected as three '&'-separated fields; for example "A&B&C" gives
            // order number A, user id B and token C.
            val split = purchase.developerPayload.split("&")
            productOrderNo = split[0]
            userId = split[1]
            token = split[2]
        }
        // With fewer than three fields, runCatching swallows the index error and userId or token
        // stays null, so the method returns before any server call.
        if (userId.isNullOrEmpty() || token.isNullOrEmpty()) return
        scope {
            // The last argument maps purchaseType 0 to 1 and any other type to 0; tryAwait yields
            // null when the request fails, and null matches neither accepted code below.
            val bean = RequestRepository.orderRecharge(
                purchase.packageName,
                productOrderNo,
                purchase.productId,
                purchase.purchaseToken,
                userId,
                token,
                if (purchase.purchaseType == 0) 1 else 0
            ).toAwait<BaseBean<OrderRechargeBean>>().tryAwait()
            // Codes 0 and 5004 are both treated as delivered, and only then is the purchase
            // consumed and payResult called; otherwise the purchase stays owned and a later
            // checkHisOrder call lists it again.
            if (bean?.code == 5004 || bean?.code == 0) {
                consumeOwnedPurchase(mClient, purchase)
                payResult()
            }
        }
    }


    //关闭订单
    fun consumeOwnedPurchase(mClient: IapClient, inAppPurchaseData: InAppPurchaseData) {
        logE("call consumeOwnedPurchase")
        val req = ConsumeOwnedPurchaseReq().apply {
            // Consumption is keyed only by the purchase token.
            this.purchaseToken = inAppPurchaseData.purchaseToken
        }
        val consumeTask = mClient.consumeOwnedPurchase(req)
        consumeTask.addOnSuccessListener {
            logE("consumeOwnedPurchase success")
        }.addOnFailureListener { e ->
            if (e is IapApiException) {
                logE("consumeOwnedPurchase fail, returnCode: " + e.statusCode)
            }
        }
    }


    //检查更新
    override fun checkUpData(code: Int, context: ComponentActivity) {
        val appUpdateClient = JosApps.getAppUpdateClient(context)
        // The callback holds the activity weakly; its result toggles isRequestUpdate rather than
        // setting it, so observers see a change on every invocation.
        appUpdateClient.checkAppUpdate(
            context,
            Callback(context) {
                logE("checkUpData++++++++++++++", "checkUpData")
                // When the LiveData has no value yet, nothing is posted; postValue lets this run
                // from any thread.
                LiveConstant.isRequestUpdate.value?.let {
                    LiveConstant.isRequestUpdate.postValue(!it)
                }
            })
    }

    override fun shareWx(
        shareType: WxShareType,
        sharePageType: WxSharePageType,
        param: String,
        title: String,
        desc: String,
        bitmap: Bitmap?
    ) {
        super.shareWx(shareType, sharePageType, param, title, desc, bitmap)
    }

    fun registerPushOnClickHandler(listener: UmengNotificationClickListener?) {
        val notificationClickHandler = object : UmengNotificationClickHandler() {
            override fun launchApp(context: Context, msg: UMessage) {
                PushAutoTrackHelper.onUMengNotificationClick(msg)
                listener?.launchApp(context, msg.extra)
            }
        }
        // context here comes from the base class; this handler replaces any click handler set
        // before it, and with a null listener the click is still recorded through
        // PushAutoTrackHelper.
        PushAgent.getInstance(context).setNotificationClickHandler(notificationClickHandler)
    }


    /**
     * Implements the update SDK callback; only onUpdateInfo acts, and the other three callbacks do
     * nothing.
     */
    private class Callback(context: Context, private val result: () -> Unit) : CheckUpdateCallBack {
        /**
         * A weak reference keeps a pending update check from holding the activity alive; if the
         * activity has been collected, the dialog is skipped.
         */
        private val mContextWeakReference: WeakReference<Context> = WeakReference(context)

        override fun onUpdateInfo(intent: Intent) {
            // -99 marks a missing status extra and matches no branch.
            val status = intent.getIntExtra("status", -99)
            // 检查更新状态。
            logE("check update status is:$status")
            when (status) {
                3 -> result.invoke()
                4 -> {
                    result.invoke()
                }
            }

            // 错误码。
            val errorCode = intent.getIntExtra("failcause", -99)
            // 错误信息。
            val errorReason = intent.getStringExtra("failreason")
            // 强制退出标识。
            val isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false)
            val buttonStatus = intent.getIntExtra("buttonstatus", -1);
            // Any button status other than the -1 default also runs result, independent of the
            // status branch above, so one callback can run it twice.
            if (buttonStatus != -1) {
                result.invoke()

            }
            // 更新信息
            val obj = intent.getSerializableExtra("updatesdk_update_info")
            // Only an ApkUpgradeInfo payload opens the update dialog.
            if (obj is ApkUpgradeInfo) {
                val context = mContextWeakReference.get()
                if (context != null) {
                    JosApps.getAppUpdateClient(context)
                        .showUpdateDialog(context, obj, true)
                }
                logE("check update success and there is a new update")
            }

            // 如果需要强制退出应用，则退出当前应用
            logE("check update isExit=$isExit")
            // When compulsoryUpdateCancel is true, the whole process ends with exit code 0, after
            // the dialog request and logging above.
            if (isExit) {
                exitProcess(0)
            }
        }

        override fun onMarketInstallInfo(intent: Intent) {
        }

        override fun onMarketStoreError(p0: Int) {
        }

        override fun onUpdateStoreError(p0: Int) {
        }

    }


    override fun registerLife(lifecycleOwner: LifecycleOwner) {

    }


    override fun initPush(listener: UmengNotificationClickListener) {
    }
}
