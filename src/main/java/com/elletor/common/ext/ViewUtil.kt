/*
 * Gives Java callers fixed names for the View visibility extensions; each call only forwards.
 */
package com.elletor.common.ext

import android.view.View

/**
 * View显示隐藏，供 Java 风格调用
 */
object ViewUtil {

    fun setGone(view: View) = view.gone()

    fun setVisible(view: View) = view.visible()

    fun setInvisible(view: View) = view.invisible()
}
