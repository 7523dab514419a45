package com.elletor.common.bean

/**
 * All fields default to zero or empty, so a missing server field reads as zero rather than
 * failing.
 */
data class FitnessTodayData(
    var calorie: Int = 0,//卡路里
    var courseNum: Int = 0,//课程数量
    var head: String = "",//用户头像
    var name: String = "",//用户昵称
    var playSecond: Int = 0,//锻炼秒数
    var rank: Int = 0,//排名（无名称）
    var rrank: Int = 0,//绝对排名
    var score: Int = 0,//比分
    var uid: Int = 0,//用户uid
)
