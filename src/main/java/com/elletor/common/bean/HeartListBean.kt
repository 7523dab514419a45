/*
 * One heart-rate record with its times and interval, all defaulting to zero.
 */
package com.elletor.common.bean

data class HeartListBean(
    val time: Long = 0,
    val heartRate: Int = 0,
    val interval: Int = 0,
    val startTime: Long = 0
)
