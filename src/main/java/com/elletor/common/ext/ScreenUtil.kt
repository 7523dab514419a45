/*
 * Reads the screen width and height in pixels from the application's display metrics on each call;
 * the two properties forward to the getters under Java names.
 */
package com.elletor.common.ext

import com.elletor.common.base.BaseApp

/**
 * 屏幕宽高(px)
 */
object ScreenUtil {

    fun getScreenWidth(): Int = BaseApp.instance.resources.displayMetrics.widthPixels

    fun getScreenHeight(): Int = BaseApp.instance.resources.displayMetrics.heightPixels

    val screenWidth: Int
        @JvmName("screenWidth") get() = getScreenWidth()

    val screenHeight: Int
        @JvmName("screenHeight") get() = getScreenHeight()
}
