/*
 * Serializable pair of seen-flags for the guide and VIP pop-up, both defaulting to false.
 */
package com.elletor.common.bean

import java.io.Serializable

data class FinishTutorialBean(
    var isFinishGuide: Boolean = false,//是否看了新手引导
    var isFinishVipPop: Boolean = false,//是否看了首页vip弹窗
) : Serializable
