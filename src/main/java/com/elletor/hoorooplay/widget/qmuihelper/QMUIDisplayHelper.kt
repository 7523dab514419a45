package com.elletor.hoorooplay.widget.qmuihelper

import android.content.Context

/**
 * Screen-density conversions.
 */
object QMUIDisplayHelper {

    /**
     * Pixels to dp, rounded to the nearest whole dp.
     */
    @JvmStatic
    fun px2dp(context: Context, pxValue: Int): Int {
        // Adding 0.5 before truncating rounds the result. 45 px at density 2.75 is 16.36, so 16
        // dp.
        return (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
