/*
 * Holds a task's scores, its remaining time split into days, hours and minutes, and a non-null
 * Notice.
 */
package com.elletor.common.bean

data class TaskItemBean(
    var createdTime: Long = 0,
    var currentScore: Int = 0,
    var id: Int = 0,
    var remainDay: Int = 0,
    var remainHour: Int = 0,
    var remainMinute: Int = 0,
    var lastUpdatedTime: Long = 0,
    var maxScore: Int = 0,
    var notice: Notice = Notice(),
    var noticeId: Int = 0,
    var scoreStatus: Int = 0,
    var targetScore: Int = 0
)
