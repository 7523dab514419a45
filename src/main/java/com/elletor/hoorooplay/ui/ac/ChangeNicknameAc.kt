/*
 * Lets the signed-in user edit their nickname, and keeps the content view sized to the visible
 * window while the soft keyboard is open. initObserver wires everything up: it fills the field
 * from the shared user LiveData, keeps a character counter current, sends the ok button to submit,
 * and sends the title's left button and system back to back. submit sends the new nickname, writes
 * the returned nickname into LoginManager and finishes. back asks whether to save when the trimmed
 * text differs from the stored nickname. The resize helper keeps the content child, its layout
 * params and the last applied height in fields that each layout pass compares against.
 */
package com.elletor.hoorooplay.ui.ac

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import com.elletor.common.base.BaseActivity
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.UserInfo
import com.elletor.common.dia.SuperCommonDia
import com.elletor.common.ext.logD
import com.elletor.common.ext.onClick
import com.elletor.common.ext.runMian
import com.elletor.common.ext.scopeLife
import com.elletor.common.http.showErrorMsg
import com.elletor.common.http.RequestRepository
import com.elletor.common.login.LoginManager
import com.elletor.common.utils.ToastUtils
import com.elletor.common.utils.intent.newTask
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.databinding.ActivityChangeNicknameBinding
import com.elletor.hoorooplay.ui.model.LoginVm
import rxhttp.tryAwait
import rxhttp.toAwait
import rxhttp.wrapper.parse.SmartParser
import kotlin.reflect.typeOf
import kotlin.reflect.javaType

class ChangeNicknameAc : BaseActivity<LoginVm, ActivityChangeNicknameBinding>() {

    companion object {
        fun open(context: Context) {
            val intent = Intent(context, ChangeNicknameAc::class.java)
            // Android needs a new task to start an activity from a non-Activity context, so such
            // intents go through newTask.
            if (context !is Activity) {
                intent.newTask()
            }
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTitle("设置昵称")
        super.onCreate(savedInstanceState)
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun submit() {
        // Blank input only shows a hint toast. An unchanged nickname is compared untrimmed and
        // sends nothing.
        if (mBind.etChangeNickname.text.toString().trim().isNotEmpty()) {
            if (mBind.etChangeNickname.text.toString() != LoginManager.getNickName()) {
                scopeLife {
                    showLoad()
                    val callFactory = RequestRepository.updateDetail(
                        null, 0, null, mBind.etChangeNickname.text.toString()
                    )
                    // Resolves to null on a transport, parse or thrown failure. tryAwait logs and
                    // shows the error itself before returning null.
                    val userInfo: UserInfo? = try {
                        val bean = callFactory
                            .toAwait(SmartParser.wrap<BaseBean<UserInfo>>(typeOf<BaseBean<UserInfo>>().javaType))
                            .tryAwait {
                                it.logD("toBaseBeanWithDialog+++")
                                it.showErrorMsg()
                            }
                        // A non-zero code shows the server's msg, yet bean.data is still returned
                        // and used if present.
                        if (bean != null && bean.code != 0) {
                            Exception(bean.msg).showErrorMsg()
                        }
                        bean?.data
                    } catch (e: Throwable) {
                        e.showErrorMsg()
                        null
                    }
                    // The stored nickname takes the server's value, not the typed text. The screen
                    // closes only on success, while hideLoad runs either way.
                    userInfo?.let {
                        LoginManager.changUserInfo {
                            this.nickname = it.nickname
                        }
                        finish()
                    }
                    hideLoad()
                }
            }
        } else {
            ToastUtils.showDefaultToast(getString(R.string.hint_nickname))
        }
    }

    override fun initObserver() {
        super.initObserver()
        SoftHideKeyBoardUtil(this)
        // observeForever is not tied to this screen's lifecycle, so the observer is removed by
        // hand on ON_DESTROY.
        LoginManager.userInfoLive?.let { liveData ->
            val observer =
                Observer<UserInfo?> {
                    runCatching {
                        it?.let { userInfo ->
                            mBind.etChangeNickname.setText(userInfo.nickname)
                        }
                    }
                }
            liveData.observeForever(observer)
            // Lifecycle observers must be added on the main thread.
            runMian {
                this.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (Lifecycle.Event.ON_DESTROY == event) liveData.removeObserver(observer)
                })
            }
        }
        mBind.etChangeNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The placeholder becomes the trimmed length, so "  ab " shows 2.
                mBind.tvTextCount.text =
                    getString(R.string.nickname_count_text).replace(
                        "#1$#",
                        s.toString().trim().length.toString()
                    )
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        mBind.tvOk.onClick {
            submit()
        }
        mBind.titleView.setOnLeftViewClick {
            back()
        }
    }

    private fun back() {
        // The comparison is trimmed here but untrimmed in submit.
        if (LoginManager.getNickName() != mBind.etChangeNickname.text.toString().trim()) {
            // The ok listener gets a dismiss step and submit, so the screen closes only if the
            // save succeeds. The cancel listener gets a dismiss step and finish.
            SuperCommonDia(this).setTitleStr(getString(R.string.edit_has_not_been_saved_yet))
                .setOkStr(getString(R.string.save))
                .setCancelStr(getString(R.string.agreement_out_btn_text))
                .setOkClickListener({
                    it.dismiss()
                }) {
                    submit()
                }.setCancelClickListener({
                    it.dismiss()
                }) {
                    this.finish()
                }.show()
        } else
            finish()
    }

    override fun onBackPressed() {
        back()
    }

    private var mChildOfContent: View? = null
    private var usableHeightPrevious = 0;
    private var frameLayoutParams: FrameLayout.LayoutParams? = null

    private var activity: Activity? = null

    fun SoftHideKeyBoardUtil(
        activity: Activity,
    ) {

        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        mChildOfContent = content.getChildAt(0)

        // A null child counts as fitting system windows, so no listener is added. Resizing happens
        // only for a child that does not fit system windows.
        if (!(mChildOfContent?.fitsSystemWindows ?: true)) {

            mChildOfContent?.viewTreeObserver?.addOnGlobalLayoutListener {
                possiblyResizeChildOfContent()
            }
        }

        frameLayoutParams = mChildOfContent?.layoutParams as FrameLayout.LayoutParams?
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow: Int = computeUsableHeight()
        // usableHeightPrevious starts at 0, so the first layout pass always applies a height. For
        // example, a visible bottom of 2000 drops to 1200 when the keyboard opens, and the child
        // is set to 1200 tall.
        if (usableHeightNow != usableHeightPrevious) {
            //布局上移高度更改
            frameLayoutParams?.height = usableHeightNow
            mChildOfContent!!.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    /** 此方法返回安全可视区域高度 */
    private fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent!!.getWindowVisibleDisplayFrame(r)
        // Bottom is used rather than height, so the area above the visible frame's top is counted
        // too.
        return r.bottom
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
