/*
 * Uses the base sheet defaults (full width, wrap height, bottom). The link text runs
 * textClickAction with exceptions swallowed and leaves the dialog open, while OK only dismisses.
 */
package com.elletor.common.widgets.dia

import android.content.Context

import com.elletor.common.databinding.DialogOppoUnconnectBottomBinding

class OppoWatchUnConnectBottomDialog(context: Context, themeResId: Int = 0) :
    BaseBottomSheetDia<DialogOppoUnconnectBottomBinding>(
        context, themeResId
    ) {

    var textClickAction: () -> Unit = {}

    override fun initView() {
        mBind.tvToWatchTips.setOnClickListener {
            kotlin.runCatching {
                textClickAction.invoke()
            }
        }
        mBind.tvOk.setOnClickListener {
            dismiss()
        }
    }
}
