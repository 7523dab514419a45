/*
 * Stand-in for drake StatusBar (com.drake.statusbar, not served here), on androidx.core's window
 * API: the immersive status bar.
 */
package com.drake.statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.view.WindowCompat

/**
 * Draws the activity under a transparent status bar, with dark status bar icons when [darkMode]
 * (for a light page), and moves [view]'s content down by the status bar's height (its top
 * padding, and its height too when that is fixed) so that it starts below the bar.
 */
fun Activity.immersive(view: View? = null, darkMode: Boolean? = null) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    @Suppress("DEPRECATION")
    window.statusBarColor = Color.TRANSPARENT
    if (darkMode != null) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = darkMode
    }
    view ?: return
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
    val lp = view.layoutParams
    if (lp != null && lp.height > 0) {
        lp.height += height
        view.layoutParams = lp
    }
    view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
}
