package com.elletor.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.elletor.common.utils.BarUtils

/**
 * An empty view exactly as tall as the status bar, to keep content below it in full-screen
 * layouts.
 */
class StatusBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height ignores the parent's spec, so match_parent or a fixed height has no effect.
        // The width follows the spec as usual.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            BarUtils.getStatusBarHeight()
        )
    }
}
