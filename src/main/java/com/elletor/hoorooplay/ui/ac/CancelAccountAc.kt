/*
 * Shows the account-cancellation screen. On start it fetches the user's stats behind a loading
 * dialog and fills the text views. It then fades in the texts and the cancel button, staggered,
 * from a background HandlerThread whose posts hop back to the UI thread. The last fade starts a
 * countdown Interval on the cancel button, and only its finish attaches the click that calls the
 * cancel endpoint. onDestroy drops pending posts, and the noCancel button just closes the screen.
 */
package com.elletor.hoorooplay.ui.ac

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import androidx.core.content.ContextCompat
import com.elletor.common.base.BaseActivity
import com.elletor.common.base.removeAllActivity
import com.elletor.common.bean.BaseResultBean
import com.elletor.common.bean.CancelData
import com.elletor.common.ext.onClick
import com.elletor.common.ext.scopeLife
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.toBaseDataBeanWithDialog
import com.elletor.common.login.LoginManager
import com.elletor.common.utils.intent.startActivity
import com.elletor.common.utils.timer.Interval
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.ui.model.LoginVm
import com.elletor.hoorooplay.databinding.AcCancelAccountBinding
import com.elletor.hoorooplay.utils.TextUtils
import java.util.concurrent.TimeUnit

class CancelAccountAc : BaseActivity<LoginVm, AcCancelAccountBinding>() {

    /**
     * The thread is created and started lazily, on first use in processData. Its looper is not the
     * main one, which is why every post wraps view changes in runOnUiThread.
     */
    private val handler by lazy {
        val handlerThread = HandlerThread("CancelAccountAc").apply {
            start()
        }
        Handler(handlerThread.looper)
    }
    /**
     * Holds the running countdown so that a new countdown can stop the previous one first.
     */
    var interval: Interval? = null

    companion object {
        fun open(context: Context) {
            context.startActivity<CancelAccountAc>()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTitle("注销账号")
        super.onCreate(savedInstanceState)
    }

    /**
     * The request runs inside scopeLife, and a null result shows a failure toast. hideLoad runs on
     * both paths.
     */
    override fun initView(savedInstanceState: Bundle?) {
        scopeLife {
            showLoad()
            val data = RequestRepository.cancelData().toBaseDataBeanWithDialog<CancelData>()
            if (data != null) {
                processData(data)
            } else {
                showToast("请求失败")
            }
            hideLoad()
        }
    }

    /**
     * Fades are posted at 1, 3, 5, 7, 9, 11 and 13 seconds, so each view appears about two seconds
     * after the last. The texts fade over 1000 ms and the button over 2000 ms. Tapping the
     * coloured phrase in text5 opens FeedBackAc and closes this screen.
     */
    fun processData(bean: CancelData) {
        mBind.text2.text = "您在这里已度过“${bean.registerDay}”天"
        mBind.text3.text = "在这里您解锁了“${bean.unlockMusic}”首曲目"
        mBind.text4.text = "炫酷的舞技获得了“${bean.maxMusicScore}”的高分"
        TextUtils.setTextArrColor(mBind.text5, "这里", ContextCompat.getColor(this, R.color.color_F623D6)) {
            startActivity<FeedBackAc>()
            finish()
        }
        // Each view is reset to fully transparent right before its fade, so it starts from
        // invisible even if it was shown before.
        handler.postDelayed({
            runOnUiThread {
                mBind.text2.alpha = 0f
                mBind.text2.animate().alpha(1f).setDuration(1000).start()
            }
        }, 1000)
        handler.postDelayed({
            runOnUiThread {
                mBind.text3.alpha = 0f
                mBind.text3.animate().alpha(1f).setDuration(1000).start()
            }
        }, 3000)
        handler.postDelayed({
            runOnUiThread {
                mBind.text4.alpha = 0f
                mBind.text4.animate().alpha(1f).setDuration(1000).start()
            }
        }, 5000)
        handler.postDelayed({
            runOnUiThread {
                mBind.text5.alpha = 0f
                mBind.text5.animate().alpha(1f).setDuration(1000).start()
            }
        }, 7000)
        handler.postDelayed({
            runOnUiThread {
                mBind.text6.alpha = 0f
                mBind.text6.animate().alpha(1f).setDuration(1000).start()
            }
        }, 9000)
        handler.postDelayed({
            runOnUiThread {
                mBind.text7.alpha = 0f
                mBind.text7.animate().alpha(1f).setDuration(1000).start()
            }
        }, 11000)
        // The last step, at 13000 ms, fades in the button and starts the countdown.
        handler.postDelayed({
            runOnUiThread {
                mBind.cancel.alpha = 0f
                mBind.cancel.animate().alpha(1f).setDuration(2000).start()
                /**
                 * 启动定时任务 15秒
                 * */
                interval?.stop(true)
                // Each tick writes the current value into the button label.
                Interval(0, 1, TimeUnit.SECONDS, 15, 0).subscribe { current ->
                    /**
                     * 监听倒计时
                     */
                    mBind.cancel.text = "确定注销（${current}S）"
                }.finish {
                    /**
                     * 倒计时结束
                     */
                    mBind.cancel.setTextColor(Color.parseColor("#FFFFFF"))
                    mBind.cancel.text = "确定注销"
                    // The cancel request can be reached only after the countdown has finished,
                    // because the click is attached here.
                    mBind.cancel.onClick {
                        scopeLife {
                            this@CancelAccountAc.showLoad(this@CancelAccountAc.getString(R.string.is_cancelling))
                            val bean = RequestRepository.accountCancel().toBaseDataBeanWithDialog<BaseResultBean>()
                            hideLoad()
                            // Success needs a non-null bean whose result is true. It then clears
                            // every activity, sets the break-pop flag and opens LoginAc. Any other
                            // outcome shows the failure toast.
                            if (bean != null && bean.result) {
                                removeAllActivity()
                                LoginManager.setBreakPop(true)
                                LoginAc.open(this@CancelAccountAc, 2)
                            } else {
                                this@CancelAccountAc.showToast(this@CancelAccountAc.getString(R.string.cancel_fail_tips))
                            }
                        }
                    }
                }.life(this@CancelAccountAc).apply {
                    // The instance is stored before start so that a later run of this block can
                    // stop it.
                    interval = this
                }.start()//开始倒计时
            }
        }, 13000)
    }


    override fun initObserver() {
        super.initObserver()
        // Declining just finishes the activity, with no request made.
        mBind.noCancel.onClick { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending post, so fades that have not yet fired do not touch
        // views after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }
}
