/*
 * Shows a tip that starts an account refresh request when its view is set up. Tapping ivKnow
 * closes the tip, running ivKnowAction first unless page_name equals "曲库".
 */
package com.elletor.hoorooplay.widget.dia

import android.content.Context
import android.view.WindowManager
import com.elletor.common.dia.BaseDia
import com.elletor.common.ext.onClick
import com.elletor.common.http.RequestRepository
import com.elletor.hoorooplay.databinding.VipGetTipsBinding

class VipGetTipsDialog(context: Context) : BaseDia<VipGetTipsBinding>(context) {
    private var page_name: String = ""
    fun setDate(page_name: String) {
        this@VipGetTipsDialog.page_name = page_name
    }

    var ivKnowAction: (() -> Unit)? = null
    override fun initView() {
        setCanceledOnTouchOutside(false)
        RequestRepository.getUserAccountBackground()
    }

    override fun loadView() {
        super.loadView()
        mBind.ivKnow.onClick {
            // page_name stays empty when setDate is never called, so the action then runs. A null
            // action is skipped.
            if ("曲库" != page_name) {
                ivKnowAction?.invoke()
                dismiss()
            } else {
                dismiss()
            }

        }
    }

    override fun dimAmount() = 0.8f

    override fun width(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }
}
