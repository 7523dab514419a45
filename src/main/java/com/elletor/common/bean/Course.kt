/*
 * Data class for one course entry, nesting a CourseItem with its ids, position and finish flag;
 * defaults allow empty construction.
 */
package com.elletor.common.bean

data class Course(
    /**
     * 课程详情
     */
    var course: CourseItem = CourseItem(),
    var courseId: Int = 0,
    /**
     * 课程位置
     */
    var courseIndex: Int = 0,
    var dayId: Int = 0,
    var id: Int = 0,
    var isFinish: Boolean = false,
    var planId: Int = 0,
    var sequence: Int = 0,
)
