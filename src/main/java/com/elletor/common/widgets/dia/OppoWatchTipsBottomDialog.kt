/*
 * A plain BottomSheetDialog that shows a tips layout whose OK button dismisses it. Content is set
 * in the constructor. Each show widens the window to screen width with bottom gravity. The first
 * show also measures clRoot unconstrained and uses its height as the sheet's peek height, caching
 * it in peekHeight.
 */
package com.elletor.common.widgets.dia

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elletor.common.databinding.DialogOppoConnectTipsBottomBinding
import com.elletor.common.ext.ScreenUtil

class OppoWatchTipsBottomDialog(context: Context) :
    BottomSheetDialog(context) {

    private val mBind = DialogOppoConnectTipsBottomBinding.inflate(LayoutInflater.from(context), null, false)
    var peekHeight = 0

    init {
        init(context)
    }

    private fun init(context: Context) {
        setContentView(mBind.root)
        // Transparent container so only the inflated layout's own background is visible.
        val bottomSheet = delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(
            ContextCompat.getColor(context, android.R.color.transparent)
        )
        mBind.tvOk.setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        window!!.let {
            val lp = it.attributes
            lp.width = ScreenUtil.getScreenWidth()
            it.setGravity(Gravity.BOTTOM)
            it.attributes = lp
            // Zero means not measured yet; setting a nonzero value before showing skips measuring
            // and leaves the behavior's peek height unchanged.
            if (peekHeight == 0) {
                val clRoot = delegate.findViewById<LinearLayout>(com.elletor.common.R.id.clRoot)
                clRoot?.run {
                    // UNSPECIFIED specs let clRoot report its full natural height, unconstrained
                    // by the screen.
                    measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                }
                peekHeight = clRoot?.measuredHeight!!
                delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                    val sheetBehavior = BottomSheetBehavior.from(it)
                    sheetBehavior?.peekHeight = peekHeight
                }
            }
        }
    }
}
