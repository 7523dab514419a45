/*
 * Holds one task row's counters, timestamps, status and type codes as mutable fields with zero or
 * empty defaults, and maps the type code to a rank.
 */
package com.elletor.common.bean

data class TaskListItemBean(
    var awardScore: Int = 0,
    var countDiff: Int = 0,
    var createdTime: Long = 0,
    var currentCount: Int = 0,
    var id: Int = 0,
    var lastUpdatedTime: Long = 0,
    var targetCount: Int = 0,
    var targetName: String = "",
    var targetStatus: Int = 0,
    var breakId: Int = 0,
    var targetType: Int = 0,
    var taskType: Int = 0,
    var reviewScore: Int = 0,
) {
    // 按任务类型返回优先级：3 -> 0，2 -> 1，1 -> 2，其余为 3
    fun taskTypePriority(): Int {
        return when (taskType) {
            // Type 0 is listed on its own but yields 3, the same as any unlisted type, so they
            // rank alike.
            0 -> 3
            (2) -> 1
            (3) -> 0
            (1) -> 2
            else -> 3
        }
    }
}
