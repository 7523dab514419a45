package com.elletor.common.utils

/**
 * System bar sizes in pixels.
 */
object BarUtils {
    /**
     * The full name is needed because this object has the same simple name as utilcode's BarUtils.
     */
    fun getStatusBarHeight(): Int = com.blankj.utilcode.util.BarUtils.getStatusBarHeight()

    fun getActionBarHeight(): Int = com.blankj.utilcode.util.BarUtils.getActionBarHeight()
}
