/*
 * Checks DateTimeUtil's day, month and year bounds, the book month that begins on a chosen start
 * day, month arithmetic, and the date text it writes and parses back, all in the default time
 * zone.
 */
package com.calranex.base.util

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class DateTimeUtilTest {
    /**
     * The month is 1-based here and turned into Calendar's 0-based field; clear() first drops the
     * current time, so seconds and milliseconds are zero.
     */
    private fun at(year: Int, month: Int, day: Int, hour: Int = 0): Long =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, hour, 0) }.timeInMillis

    @Test
    fun dayMonthAndYearRanges() {
        val t = at(2024, 2, 29, 15)
        assertEquals(at(2024, 2, 29), DateTimeUtil.startOfDay(t))
        // 2024 is a leap year, so both the day and the month end one millisecond before 1 March.
        assertEquals(at(2024, 3, 1) - 1, DateTimeUtil.endOfDay(t))
        assertEquals(at(2024, 2, 1), DateTimeUtil.startOfMonth(t))
        assertEquals(at(2024, 3, 1) - 1, DateTimeUtil.endOfMonth(t))
        assertEquals(at(2024, 1, 1), DateTimeUtil.startOfYear(t))
        assertEquals(at(2025, 1, 1) - 1, DateTimeUtil.endOfYear(t))
    }

    @Test
    fun bookMonthRunsFromItsStartDay() {
        // With start day 25, 10 March lies in the book month running from 25 February to 24 March.
        assertEquals(at(2024, 2, 25), DateTimeUtil.getMonthStartTime(at(2024, 3, 10, 12), 25))
        assertEquals(at(2024, 3, 25) - 1, DateTimeUtil.getMonthEndTime(at(2024, 3, 10, 12), 25))
        assertEquals(at(2024, 3, 25), DateTimeUtil.getMonthStartTime(at(2024, 3, 25), 25))
        // A start day past a month's end falls on its last day; null or 0 means the calendar month.
        assertEquals(at(2024, 2, 29), DateTimeUtil.getMonthStartTime(at(2024, 3, 15), 31))
        assertEquals(at(2024, 3, 31) - 1, DateTimeUtil.getMonthEndTime(at(2024, 3, 15), 31))
        assertEquals(at(2024, 3, 1), DateTimeUtil.getMonthStartTime(at(2024, 3, 15), null))
        assertEquals(at(2024, 4, 1) - 1, DateTimeUtil.getMonthEndTime(at(2024, 3, 15), 0))
    }

    @Test
    fun addingMonths() {
        assertEquals(at(2024, 2, 29), DateTimeUtil.addMonths(at(2024, 1, 31), 1))
        // Three months from 15 January ends on 14 April, the day before the same date three months
        // on.
        assertEquals(at(2024, 4, 14), DateTimeUtil.endAfterMonths(at(2024, 1, 15), 3))
    }

    @Test
    fun recordDatesReadBack() {
        val date = DateTimeUtil.formatDate(at(2024, 3, 5, 18))
        assertEquals("2024-03-05", date)
        assertEquals(at(2024, 3, 5), DateTimeUtil.parseToCalendar(date).timeInMillis)
        // 5 March 2024 was a Tuesday.
        assertEquals("二", DateTimeUtil.weekdayName(DateTimeUtil.dayOfWeek(at(2024, 3, 5))))
    }
}
