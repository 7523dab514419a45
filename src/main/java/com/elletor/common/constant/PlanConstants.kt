/*
 * Mutable process-wide fields for the current plan, course and game session; gameMode and
 * gamePlayer start at 1.
 */
package com.elletor.common.constant

import android.content.Context

object PlanConstants {

    var context: Context? = null

    var planId: Int? = null

    var gameMode: Int = 1

    var courseId: Long? = null

    /**
     * 当前课程索引
     */
    var index: Int? = null
    var mUuid: Int? = null
    var gamePlayer: Int = 1

    var needVip: Boolean = false

    //弹窗来源
    var signFrom: String = ""
}
