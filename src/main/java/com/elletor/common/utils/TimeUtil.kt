package com.elletor.common.utils

import java.util.Calendar
import java.util.TimeZone

/**
 * Calendar truncation in the default time zone; clean* gives the first millisecond of the unit,
 * end* the last one. TimeExt is the Kotlin facade.
 */
object TimeUtil {
    private const val DAY = 24 * 3600 * 1000L

    private inline fun calendar(time: Long, block: Calendar.() -> Unit): Long =
        Calendar.getInstance().apply {
            timeInMillis = time
            block()
        }.timeInMillis

    private fun Calendar.zero(vararg fields: Int) = fields.forEach { set(it, 0) }

    fun cleanMinute(time: Long): Long = calendar(time) { zero(Calendar.SECOND, Calendar.MILLISECOND) }

    fun cleanHour(time: Long): Long = calendar(cleanMinute(time)) { zero(Calendar.MINUTE) }

    /**
     * Floors the minute to a multiple of step, e.g. 10:47 with step 10 gives 10:40. step must not
     * be 0.
     */
    private fun cleanMinutes(time: Long, step: Int): Long = calendar(cleanMinute(time)) {
        set(Calendar.MINUTE, get(Calendar.MINUTE) / step * step)
    }

    fun cleanHalfHour(time: Long): Long = cleanMinutes(time, 30)

    fun clean5Minute(time: Long): Long = cleanMinutes(time, 5)

    fun clean10Minute(time: Long): Long = cleanMinutes(time, 10)

    /**
     * Builds on cleanHour, so all smaller fields are already zero.
     */
    fun cleanDay(time: Long): Long = calendar(cleanHour(time)) { zero(Calendar.HOUR_OF_DAY) }

    /** The same day at hourOfDay:00. */
    fun dayOfHour(time: Long, hourOfDay: Int): Long = calendar(cleanDay(time)) { set(Calendar.HOUR_OF_DAY, hourOfDay) }

    /** Midnight of the first day of the week, as the default locale counts weeks. */
    fun cleanWeek(time: Long): Long = calendar(cleanDay(time)) {
        // Days back to the locale's first day, e.g. Wednesday (4) with Sunday (1) first goes back
        // 3. The +7 keeps the value non-negative.
        add(Calendar.DAY_OF_MONTH, -((get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7))
    }

    /** Monday 00:00 of the week. */
    fun cleanWeekStart(time: Long): Long = calendar(cleanDay(time)) {
        // A Sunday gives (1 - 2 + 7) % 7 = 6 days back, to the Monday before.
        add(Calendar.DAY_OF_MONTH, -((get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + 7) % 7))
    }

    /** Sunday 00:00 ending the week that starts on Monday. */
    fun cleanWeekEnd(time: Long): Long = calendar(cleanWeekStart(time)) { add(Calendar.DAY_OF_MONTH, 6) }

    /**
     * Uses the locale's week from cleanWeek, not the Monday-based week of cleanWeekEnd. The result
     * is one millisecond before the next week starts.
     */
    fun endWeek(time: Long): Long = calendar(cleanWeek(time)) { add(Calendar.DAY_OF_MONTH, 7) } - 1

    fun cleanMonth(time: Long): Long = calendar(cleanDay(time)) { set(Calendar.DAY_OF_MONTH, 1) }

    /**
     * Adding a month to the 1st never clips the day, so minus 1 is the last millisecond of the
     * month.
     */
    fun endMonth(time: Long): Long = calendar(cleanMonth(time)) { add(Calendar.MONTH, 1) } - 1

    fun cleanYear(time: Long): Long = calendar(cleanDay(time)) { set(Calendar.DAY_OF_YEAR, 1) }

    fun endYear(time: Long): Long = calendar(cleanYear(time)) { add(Calendar.YEAR, 1) } - 1

    /** Days since 1970-01-01 in the default time zone. */
    fun dayNum(time: Long): Int = ((time + TimeZone.getDefault().getOffset(time)) / DAY).toInt()

    /** Seconds as "mm:ss", or "H:mm:ss" from one hour up, e.g. 195 gives "03:15". */
    fun numberToHour(seconds: Int): String {
        val hour = seconds / 3600
        val minute = seconds % 3600 / 60
        val second = seconds % 60
        // Hours are not padded and can exceed 24, e.g. 90000 gives 25:00:00.
        return if (hour > 0) String.format("%d:%02d:%02d", hour, minute, second)
        else String.format("%02d:%02d", minute, second)
    }
}
