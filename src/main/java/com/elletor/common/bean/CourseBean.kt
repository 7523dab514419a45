/*
 * Holds one course record as plain data with no behaviour; every property is mutable and defaults
 * to zero, false, an empty string or an empty list, so callers can create it without arguments and
 * fill it in later.
 */
package com.elletor.common.bean

/**
 * As a data class, equals, hashCode, toString and copy are generated over every constructor
 * property, including the days list.
 */
data class CourseBean(
    var addNum: Int = 0,
    var beatMap: String = "",
    var beatNum: Int = 0,
    var calorie: Int = 0,
    var costDay: Int = 0,
    var courseId: Int = 0,
    var courseName: String = "",
    var courseSum: Int = 0,
    var createdTime: String = "",
    var dayStr: String = "",
    var days: List<Day> = listOf(),
    var des: String = "",
    var finishTimes: Int = 0,
    var free: Int = 0,
    var gameId: Int = 0,
    var hard: String = "",
    var hasFinish: Boolean = false,
    var id: Int = 0,
    var image: String = "",
    var inSubscribe: Boolean = false,
    var lastUpdatedTime: String = "",
    var logType: Int = 0,
    var maxIndex: Int = 0,
    var monthStr: String = "",
    var name: String = "",
    var nextIndex: Int = 0,
    var second: Int = 0,
    var subName: String = "",
    var trainingNum: Int = 0,
    var uid: Int = 0,
    var weekStr: String = "",
    var weight: Int = 0,
    var yearStr: String = ""
)
