/*
 * Long extensions for epoch milliseconds and for durations in seconds. The boundary helpers
 * delegate to TimeUtil, and the isCurrent checks compare a value's boundary with the same boundary
 * of System.currentTimeMillis(). The secondTo functions turn a second count into display strings,
 * and millToTime divides by 1000 before formatting. toDataString formats with SimpleDateFormat in
 * the default FORMAT locale and returns an empty string if formatting throws.
 */
package com.elletor.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

val Long.isCurrentYear
    get()= this.cleanYear() == System.currentTimeMillis().cleanYear()

val Long.isCurrentMonth
    get()= this.cleanMonth() == System.currentTimeMillis().cleanMonth()

val Long.isCurrentDay
    get()= this.cleanDay() == System.currentTimeMillis().cleanDay()

/**
 * A value counts as yesterday when its day start is exactly 86,400,000 ms before today's day
 * start.
 */
val Long.isYesterdayDay
    get()= this.cleanDay() == System.currentTimeMillis().cleanDay() - 24 * 60 * 60 * 1000

fun Long.cleanHour() = TimeUtil.cleanHour(this)

fun Long.cleanHalfHour() = TimeUtil.cleanHalfHour(this)

fun Long.cleanMinute() = TimeUtil.cleanMinute(this)

fun Long.clean5Minute() = TimeUtil.clean5Minute(this)

fun Long.clean10Minute() = TimeUtil.clean10Minute(this)

fun Long.cleanDay() = TimeUtil.cleanDay(this)

/**
 * Day start plus 86,399,999 ms gives the last millisecond of that day.
 */
fun Long.endDay(): Long = TimeUtil.cleanDay(this) + 24 * 3600 * 1000 - 1

fun Long.dayOfHour(hourOfDay: Int) = TimeUtil.dayOfHour(this, hourOfDay)

fun Long.cleanWeek() = TimeUtil.cleanWeek(this)

fun Long.cleanWeekStart() = TimeUtil.cleanWeekStart(this)

fun Long.cleanWeekEnd(): Long = TimeUtil.cleanWeekEnd(this)

fun Long.isCurrentWeek(): Boolean {
    val currentTime = System.currentTimeMillis()
    // The range is inclusive at both ends and spans seven days from this week's start as computed
    // by TimeUtil.
    return this in (currentTime.cleanWeekStart()..(currentTime.cleanWeekStart() + 7 * 24 * 3600 * 1000))
}

fun Long.endWeek(): Long = TimeUtil.endWeek(this)

fun Long.cleanMonth() = TimeUtil.cleanMonth(this)

fun Long.endMonth(): Long = TimeUtil.endMonth(this)

fun Long.cleanYear() = TimeUtil.cleanYear(this)

/**
 * Minutes since midnight come from the formatted hour and minute; for 14:05 this gives 14*60+5 =
 * 845.
 */
fun Long.getMinusOfDay(): Int = this.toDataString("HH").toInt() * 60 + this.toDataString("mm").toInt()

fun Long.endYear(): Long = TimeUtil.endYear(this)

fun Long.dayNum() = TimeUtil.dayNum(this.cleanDay())

fun Long.secondToTime(): String {
    var time: String? = null
    var hour: Long = 0
    var minute: Long = 0
    var second: Long = 0
    var day: Long = 0

    // temp keeps only the seconds within one day, so hours wrap every 24: 90061 s (1 d 1 h 1 m 1
    // s) gives "01:01:01", and day is not printed.
    val temp: Long = this % 86400

        day = this / 86400
        hour = temp / 3600
        minute = temp % 3600 / 60
    second = this % 60
    time = String.format("%02d", hour) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", second)
    return time
}

/**
 *
 * seconds 转化成 02'10" 格式
 * @receiver Long
 * @return String
 */
fun Long.secondTo2Pace():String{
    var time: String? = null
    var minute: Long = 0
    var second: Long = 0
    // Minutes are not capped at 60: 130 gives 02'10" and 3725 gives 62'05".
    second = this % 60
    minute = this / 60
    time = String.format("%02d", minute) + "'" + String.format("%02d", second) + "\""
    return time
}


fun Long.millToTime(): String {
    // Integer division drops the leftover milliseconds: 1999 gives "00:00:01".
    return (this / 1000).secondToTime()
}

/**
 * 扩展
 */
fun Long.toDataString(formatStr: String = "yyyy-MM-dd HH:mm:ss", local: Locale = Locale.getDefault(Locale.Category.FORMAT)): String {
    return try {
        // A new formatter is built per call; an invalid pattern is caught and yields the empty
        // result.
        SimpleDateFormat(formatStr, local).format(Date(this))
    } catch (e: Exception) {
        ""
    }
}


fun Long.secondTo2MS(): String {
    var time: String? = null
    var second: Long = 0
    var minute: Long = 0
    // For example, 125 gives "02 m 05 s".
    second = this % 60
    minute = this / 60
    time = String.format("%02d", minute) + " m " + String.format("%02d", second) + " s"
    return time
}


fun Long.secondToDayHour(): String {
    var time: String? = null
    var second: Long = 0
    var day: Long = 0
    var hour: Long = 0
    // 90061 gives "1 days 1 hours"; anything under 3600 s falls to "Less than 1 hour".
    day = this / (24 * 3600)
    hour = this % (24 * 3600) / 3600
    second = this % (24 * 3600) % 3600
    time = String.format("%d", day) + " days " + String.format("%d", hour) + " hours"
    if (day == 0L && hour == 0L) {
        time = "Less than 1 hour"
    }
    return time
}

/**
 * 时分秒
 * @receiver Long
 * @return String
 */
fun Long.secondToHourMS(): String {
    var time: String? = null
    var hour: Long = 0
    var minute: Long = 0
    var second: Long = 0
    // 3725 gives " 01 小时  02 分  05 秒", while exactly 0 becomes " 0".
    val temp: Long = this % 3600

    hour = this / 3600
    minute = temp / 60
    second = temp % 60
    time = " " + String.format("%02d", hour) + " 小时  " + String.format("%02d", minute) + " 分  "  + String.format("%02d", second) + " 秒"

    if (hour == 0L && second == 0L && minute == 0L) {
        time = " 0"
    }
    return time
}

fun Long.secondToMS(): String {
    var time: String? = null
    var second: Long = 0
    var minute: Long = 0
    // Minutes are unbounded and 0 becomes " 0"; 125 gives "02分  05秒".
    second = this % 60
    minute = this / 60
    time = String.format("%02d", minute) + "分  " + String.format("%02d", second) + "秒"
    if (second == 0L && minute == 0L) {
        time = " 0"
    }
    return time
}

/**
 * 获取分秒格式
 *  03:15
 * @receiver Long
 * @return String
 */
fun Long.secondToMSDetail(): String {
    var time: String? = null
    var second: Long = 0
    var minute: Long = 0
    second = this % 60
    minute = this / 60
    // For example, 195 gives "03:15"; zero returns " 0" instead of "00:00".
    time = String.format("%02d", minute) + ":" + String.format("%02d", second)
    if (second == 0L && minute == 0L) {
        time = " 0"
    }
    return time
}
