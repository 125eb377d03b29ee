/*
 * Calendar arithmetic on epoch milliseconds in the default zone and locale. Each range end is the
 * next range's start minus 1 ms, so ends fall on 23:59:59.999 and adjacent ranges neither overlap
 * nor leave gaps. Book months may begin on any day, and getMonthEndTime builds on
 * getMonthStartTime.
 */
package com.calranex.base.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates as millisecond timestamps in the device's time zone. A range runs from the first
 * millisecond of its first day to the last millisecond of its last day; weeks start on Monday.
 */
object DateTimeUtil {

    private fun calendarOf(timestamp: Long): Calendar =
        Calendar.getInstance().apply { timeInMillis = timestamp }

    /**
     * The calendar at 00:00:00.000 of the day holding [timestamp].
     */
    private fun dayCalendar(timestamp: Long): Calendar = calendarOf(timestamp).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * A new SimpleDateFormat per call, in the default locale and zone.
     */
    fun formatDate(timestamp: Long, pattern: String = "yyyy-MM-dd"): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timestamp))

    /**
     * Reads [text] written in [pattern], e.g. a record date that formatDate wrote.
     */
    fun parseToCalendar(text: String, pattern: String = "yyyy-MM-dd"): Calendar =
        Calendar.getInstance().apply { time = SimpleDateFormat(pattern, Locale.getDefault()).parse(text)!! }

    fun startOfDay(timestamp: Long): Long = dayCalendar(timestamp).timeInMillis

    /**
     * The next midnight minus 1 ms, so a day made 23 or 25 hours long by a daylight-saving change
     * still ends just before the next begins.
     */
    fun endOfDay(timestamp: Long): Long = dayCalendar(timestamp).apply { add(Calendar.DATE, 1) }.timeInMillis - 1

    fun todayStart(): Long = startOfDay(System.currentTimeMillis())

    fun todayEnd(): Long = endOfDay(System.currentTimeMillis())

    /**
     * E.g. on a Wednesday (DAY_OF_WEEK 4) the calendar steps back (4 + 5) % 7 = 2 days; on a
     * Sunday (1) it steps back 6, so Sunday closes the week begun the Monday before.
     */
    fun weekStart(): Long = dayCalendar(System.currentTimeMillis()).apply {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so Monday is 0 days back and Sunday 6.
        add(Calendar.DATE, -((get(Calendar.DAY_OF_WEEK) + 5) % 7))
    }.timeInMillis

    /**
     * Seven days on from Monday's midnight, minus 1 ms: Sunday 23:59:59.999.
     */
    fun weekEnd(): Long = calendarOf(weekStart()).apply { add(Calendar.DATE, 7) }.timeInMillis - 1

    fun startOfMonth(timestamp: Long): Long = dayCalendar(timestamp).apply { set(Calendar.DAY_OF_MONTH, 1) }.timeInMillis

    /**
     * Adding a month to the 1st always lands on the next 1st, so month lengths need no special
     * case.
     */
    fun endOfMonth(timestamp: Long): Long =
        calendarOf(startOfMonth(timestamp)).apply { add(Calendar.MONTH, 1) }.timeInMillis - 1

    fun startOfYear(timestamp: Long): Long = dayCalendar(timestamp).apply { set(Calendar.DAY_OF_YEAR, 1) }.timeInMillis

    fun endOfYear(timestamp: Long): Long =
        calendarOf(startOfYear(timestamp)).apply { add(Calendar.YEAR, 1) }.timeInMillis - 1

    /**
     * Moves [calendar] to its month's [startDay], or to the month's last day when the month is
     * shorter.
     */
    private fun setBookDay(calendar: Calendar, startDay: Int) =
        calendar.set(Calendar.DAY_OF_MONTH, minOf(startDay, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))

    /**
     * The start of the book month holding [timestamp]: a book month runs from [startDay] of one
     * month to the day before [startDay] of the next. A null or 0 startDay is the calendar month.
     * For example, with startDay 25, 10 March falls in the month that starts on 25 February.
     */
    fun getMonthStartTime(timestamp: Long, startDay: Int?): Long {
        // Below 1 becomes 1; a day past the month's length is clamped later by setBookDay, so 31
        // means each month's last day.
        val day = if (startDay == null || startDay < 1) 1 else startDay
        val calendar = dayCalendar(timestamp)
        val today = calendar.get(Calendar.DAY_OF_MONTH)
        setBookDay(calendar, day)
        // Today before this month's start day means the book month began last month. E.g. startDay
        // 25: on 10 March the calendar goes to 25 March, 10 < 25, so it steps back to 25 February;
        // on 28 March it stays.
        if (today < calendar.get(Calendar.DAY_OF_MONTH)) {
            // The 1st first, so the month step can't be clamped by the day; setBookDay then
            // reapplies it.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.add(Calendar.MONTH, -1)
            setBookDay(calendar, day)
        }
        return calendar.timeInMillis
    }

    /**
     * The last millisecond of the book month holding [timestamp] (see getMonthStartTime).
     */
    fun getMonthEndTime(timestamp: Long, startDay: Int?): Long {
        val day = if (startDay == null || startDay < 1) 1 else startDay
        val calendar = calendarOf(getMonthStartTime(timestamp, startDay))
        // E.g. startDay 31 with a start of 31 January: the 1st plus a month is 1 February, clamped
        // to 28 February in a common year, so the end is 27 February 23:59:59.999 and the next
        // book month starts on the 28th.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MONTH, 1)
        setBookDay(calendar, day)
        return calendar.timeInMillis - 1
    }

    /**
     * [timestamp] moved on by [months] calendar months; a day the target month lacks becomes its
     * last day (31 January plus 1 month is 28 or 29 February).
     */
    fun addMonths(timestamp: Long, months: Int): Long =
        calendarOf(timestamp).apply { add(Calendar.MONTH, months) }.timeInMillis

    /**
     * The last day of a plan of [months] months starting on [startTime]: the day before the same
     * date [months] months later, e.g. 15 January and 3 months give 14 April.
     */
    fun endAfterMonths(startTime: Long, months: Int): Long =
        calendarOf(addMonths(startTime, months)).apply { add(Calendar.DATE, -1) }.timeInMillis

    /**
     * Compares the two midnights, so stamps from any hours of one local day match.
     */
    fun isSameDay(timestamp1: Long, timestamp2: Long): Boolean = startOfDay(timestamp1) == startOfDay(timestamp2)

    fun isToday(timestamp: Long): Boolean = isSameDay(timestamp, System.currentTimeMillis())

    fun isThisWeek(timestamp: Long): Boolean = timestamp in weekStart()..weekEnd()

    /**
     * Equal month starts mean the same year and month; the book-month start day plays no part.
     */
    fun isThisMonth(timestamp: Long): Boolean = startOfMonth(timestamp) == startOfMonth(System.currentTimeMillis())

    fun isThisYear(timestamp: Long): Boolean = year(timestamp) == year(System.currentTimeMillis())

    /**
     * "本月" for the current month, else the year and month, e.g. "2024年03月".
     */
    fun monthLabel(timestamp: Long): String = if (isThisMonth(timestamp)) "本月" else formatDate(timestamp, "yyyy年MM月")

    /**
     * Calendar.DAY_OF_WEEK: 1 is Sunday, 7 is Saturday.
     */
    fun dayOfWeek(timestamp: Long): Int = calendarOf(timestamp).get(Calendar.DAY_OF_WEEK)

    /**
     * The weekday's Chinese name for a Calendar.DAY_OF_WEEK value: 1 gives "日", 2 gives "一".
     */
    fun weekdayName(dayOfWeek: Int): String = "日一二三四五六"[(dayOfWeek - 1) % 7].toString()

    fun dayOfMonth(timestamp: Long): Int = calendarOf(timestamp).get(Calendar.DAY_OF_MONTH)

    /**
     * Calendar.MONTH: 0 is January.
     */
    fun monthIndex(timestamp: Long): Int = calendarOf(timestamp).get(Calendar.MONTH)

    fun year(timestamp: Long): Int = calendarOf(timestamp).get(Calendar.YEAR)

    fun daysInMonth(timestamp: Long): Int = calendarOf(timestamp).getActualMaximum(Calendar.DAY_OF_MONTH)
}
