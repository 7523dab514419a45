/*
 * A full-height dialog with dim 1 that turns off both cancel paths, so its OK button is the only
 * way out. That button dismisses the dialog and then runs quitClickAction.
 */
package com.elletor.common.widgets.dia

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import com.elletor.common.databinding.DialogOppoDisconnectBinding
import com.elletor.common.dia.BaseDia

class OppoDisConnectDialog(context: Context) :
    BaseDia<DialogOppoDisconnectBinding>(
        context = context,
    ) {
    /**
     * Renames the generated setter for Java so it does not clash with setQuitClickAction, which
     * would otherwise have the same JVM signature.
     */
    @set:JvmName("quitClickAction")
    var quitClickAction: () -> Unit = {}

    fun setQuitClickAction(action: () -> Unit) { quitClickAction = action }

    companion object {
        fun newInstance(context: Context): OppoDisConnectDialog = OppoDisConnectDialog(
            context = context,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // Dismisses before running the action, and runCatching swallows any exception the action
        // throws.
        mBind.tvOk.setOnClickListener {
            dismiss()
            kotlin.runCatching {
                quitClickAction.invoke()
            }
        }
    }

    override fun dimAmount(): Float {
        return 1f
    }

    override fun height(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
