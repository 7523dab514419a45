/*
 * Immutable, serializable summary of calorie, session-count and fitness-time figures, carried by a
 * game record item.
 */
package com.elletor.common.bean

import java.io.Serializable

/**
 * Every field defaults to zero, so an absent value reads as 0.
 */
data class Statistic(

    /**
     * 平均卡路里
     */
    val avgCalorie: Int = 0,
    val avgFitnessTime: Int = 0,

    /**
     * 当月消耗卡路里
     */
    val monthCalorie: Int = 0,

    /**
     * 当月运动次数
     */
    val monthFitnessNum: Int = 0,

    /**
     * 当月运动时间
     */
    val monthFitnessTime: Int = 0,

    /**
     * 月次数
     */
    val monthNum: Int = 0,

    /**
     * 年次数
     */
    val yearNum: Int = 0
):Serializable
