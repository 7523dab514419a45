/*
 * Heart-rate session summary; the sample list starts empty, never null.
 */
package com.elletor.common.bean

data class StatisticsHeartBean(
    var calTotal: Float = 0f,
    var avgHeartRate: Int = 0,
    var startTime : Long = 0,
    var endTime : Long = 0,
    var heartListBean: List<HeartListBean> = arrayListOf()
)
