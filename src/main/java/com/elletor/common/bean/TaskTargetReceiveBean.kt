/*
 * Pairs a notice id with a boolean result, defaulting to 0 and false.
 */
package com.elletor.common.bean

data class TaskTargetReceiveBean(
    var noticeId: Int = 0,
    var result: Boolean = false,
)
