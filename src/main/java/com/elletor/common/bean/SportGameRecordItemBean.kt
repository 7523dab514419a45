package com.elletor.common.bean

import java.io.Serializable

/**
 * 游戏城运动记录item
 *
 */
data class SportGameRecordItemBean(

    /**
     * 节奏图id
     */
    var beatMap: String = "",

    var beatNum: Int = 0,
    /**
     * 消耗卡路里
     */
    var calorieCost: Int = 0,

    var gameImg: String? = "",

    /**
     * 游戏名称
     */
    var gameName: String? = "",

    /**
     * 游戏id
     */
    var gid: Int =0,

    var playMinute: Long = 0L,

    var playSecond: Long = 0L,

    /**
     * 记录id
     */
    var recordId: Int? = 0,

    /**
     * 记录类型
     */
    var recordType: Int? = 0,

    /**
     * 开始时间
     */
    var startTime: Long = 0L,

    var statistic: Statistic? =null

): Serializable
