/*
 * Runs an Alipay payment from an Activity and reports success, cancel or failure to a listener.
 * alipay checks that the Alipay client is installed, then calls PayTask.payV2 on a new thread. The
 * result map is posted through MyHandler back to the thread that called alipay, and its status
 * picks the listener method. One shared instance holds the handler, so a later payment replaces
 * the earlier handler, and destory drops any result still pending.
 */
package com.elletor.common.manager

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.alipay.sdk.app.PayTask
import com.elletor.common.R
import com.elletor.common.bean.PayResult
import com.elletor.common.ext.getString
import com.elletor.common.ext.logE
import com.elletor.common.ext.runMian
import com.elletor.common.utils.ToastUtils
import java.lang.ref.WeakReference
import java.util.function.Consumer

class AliPayManager {

    private var mHandler: MyHandler? = null

    var resultConsumer: Consumer<PayResult>? = null

    /**
     * 发起支付宝支付
     */
    fun alipay(
        activity: Activity,
        lifecycleOwner: LifecycleOwner? = null,
        lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
        orderInfo: String,
        payListener: OnAliPayListener
    ) {
        // If the client is absent, only a toast is shown and payListener is never called.
        val isInstalled = isAlipayInstalled(activity)
        if (isInstalled) {
            // When lifeEvent (ON_DESTROY by default) reaches lifecycleOwner, destory clears the
            // handler; with no owner, no observer is registered.
            runMian {
                //default on_destroy
                lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { source, event ->
                    if (lifeEvent == event) {
                        destory()
                    }
                })
            }
            // Handler() binds to the calling thread's Looper, so alipay must run on a thread that
            // has one, and the listener runs on that thread.
            mHandler = MyHandler(activity, payListener)
            //必须异步调用
            val payRunnable = Runnable {
                // payV2 blocks until the payment UI finishes, which is why it runs on its own
                // thread.
                val alipay = PayTask(activity)
                val result = alipay.payV2(orderInfo, true)
                Log.i("msp", result.toString())
                val msg = Message()
                msg.what = SDK_PAY_ALI_FLAG
                msg.obj = result
                // mHandler is read at send time, so if destory ran in the meantime the result is
                // silently dropped.
                mHandler?.sendMessage(msg)
            }
            Thread(payRunnable).start()
        } else {
            ToastUtils.showDefaultToast("请先安装支付宝客户端")
        }
    }

    private class MyHandler(
        activity: Activity, payListener: OnAliPayListener
    ) : Handler() {

        private var mResultConsumer: OnAliPayListener? = payListener

        /**
         * 防止泄漏
         */
        private val mActivity: WeakReference<Activity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            // Once the Activity has been collected, the result is ignored and no listener method
            // fires.
            if (mActivity.get() == null) {
                return
            }
            when (msg.what) {
                SDK_PAY_ALI_FLAG -> {
                    // The cast assumes payV2 returned a map of String to String.
                    val result = PayResult((msg.obj) as Map<String, String>)
                    val resultInfo = result.result// 同步返回需要验证的信息
                    val resultStatus = result.resultStatus
                    logE("支付宝支付后  请求返回码" + resultStatus)
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        result.payStatus = true
                        mResultConsumer?.success()
                        logE("支付宝支付后  支付成功9000")
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.showDefaultToast(R.string.cancel_pay.getString())
                        mResultConsumer?.cancel()
                    } else {
                        ToastUtils.showDefaultToast(R.string.payment_failed.getString())
                        logE("支付宝支付后  支付失败")
                        mResultConsumer?.fail()
                    }
                }
                else -> {}
            }
        }
    }

    //判断是否安装支付宝
    fun isAlipayInstalled(context: Context): Boolean {
        val pm = context.packageManager
        return try {
            // Throws NameNotFoundException when the package is absent, which is mapped to false.
            pm.getPackageInfo(
                "com.eg.android.AlipayGphone", PackageManager.GET_ACTIVITIES
            )
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun destory() {
        // This does not stop a worker thread that is already running; it only prevents its result
        // from being delivered.
        mHandler = null
        resultConsumer = null
    }

    //单例
    companion object {
        const val SDK_PAY_ALI_FLAG = 1

        @JvmStatic
        val instance = SingletonHolder.holder
    }

    private object SingletonHolder {
        val holder = AliPayManager()
    }

    /**
     * Each result that is delivered calls exactly one of these methods.
     */
    interface OnAliPayListener {
        fun success()
        fun fail()
        fun cancel()
    }
}
