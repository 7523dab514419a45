/*
 * Shows a modal agreement dialog, 75% of the screen width, that neither an outside touch nor back
 * can close. Two bracketed phrases in the tip text are colored and made tappable, each opening its
 * agreement page through WebViewUtils. The agree and decline buttons call the optional consumer
 * set by the caller, then dismiss.
 */
package com.elletor.hoorooplay.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.view.View

import com.elletor.common.dia.BaseDia
import com.elletor.common.ext.ScreenUtil
import com.elletor.common.ext.onClick
import com.elletor.common.http.WebUrl
import com.elletor.hoorooplay.databinding.ViewLoginCertificationDialogBinding
import com.elletor.hoorooplay.utils.TextUtils
import com.elletor.hoorooplay.utils.WebViewUtils

import java.util.function.Consumer

class LoginCertificationDialog(context: Activity) :
    BaseDia<ViewLoginCertificationDialogBinding>(context) {

    init {
        setContentView(mBind.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // Runs inside init, before the property initializers declared below it.
        initView()
    }

    override fun width(): Int {
        // A 1080-pixel-wide screen gives 1080 × 0.75 = 810.
        return (ScreenUtil.getScreenWidth() * 0.75f).toInt()
    }

    private var rootView: View? = null

    /**
     * Reset to null after init runs, but read only when a button is clicked, so a value assigned
     * after construction is the one that is used.
     */
    var confirmConsumer: Consumer<Any>? = null
    var cancelConsumer: Consumer<Any>? = null

    override fun initView() {
        TextUtils.setTextArrColor(mBind.tvLoginCertificationDialogTips, "《用户协议》", Color.parseColor("#F29EFF")) {
            WebViewUtils.launch(context, WebUrl.CONVENTION_USER)
        }
        TextUtils.setTextArrColor(mBind.tvLoginCertificationDialogTips, "《隐私协议》", Color.parseColor("#F29EFF")) {
            WebViewUtils.launch(context, WebUrl.CONVENTION_PRIVACY)
        }
        mBind.tvAgree.onClick {
            // The dialog closes even when no consumer is set.
            confirmConsumer?.accept(it)
            dismiss()
        }
        mBind.tvNO.onClick {
            cancelConsumer?.accept(it)
            dismiss()
        }
    }


}
