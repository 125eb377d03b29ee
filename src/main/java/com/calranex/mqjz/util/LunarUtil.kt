/*
 * Converts between millisecond timestamps and lunar dates through LunarCalendar, and formats lunar
 * dates as text. getLunarString joins the numeric year with "年", the library's month name with
 * "月", and then the day name.
 */
package com.calranex.mqjz.util

import com.github.heqiao2010.lunar.LunarCalendar
import java.util.Calendar

object LunarUtil {

    /**
     * isLeapMonth is not used, so a leap month and the regular month with the same number produce
     * identical text.
     */
    fun getLunarString(lunarModel: LunarModel): String {
        return lunarModel.lunarYear.toString() + "年" + LunarCalendar.getMonthName(lunarModel.lunarMonth) + "月" + LunarCalendar.getDayName(
            lunarModel.lunarDay
        )
    }

    fun getLunarString(timestamp: Long): String {
        val lunarModel = solarToLunar(timestamp)
        return lunarModel.lunarYear.toString() + "年" + LunarCalendar.getMonthName(lunarModel.lunarMonth) + "月" + LunarCalendar.getDayName(
            lunarModel.lunarDay
        )
    }

    fun lunarToSolar(
        lunarYear: Int,
        lunarMonth: Int,
        lunarDay: Int,
        isLeapMonth: Boolean = false
    ): Long {
        return LunarCalendar.lunar2Solar(lunarYear, lunarMonth, lunarDay, isLeapMonth).timeInMillis
    }

    fun solarToLunar(timestamp: Long): LunarModel {
        // getInstance uses the default time zone, so one timestamp can fall on different lunar
        // days in different zones.
        val solarCalendar = Calendar.getInstance()
        solarCalendar.timeInMillis = timestamp
        val lunarCalendar = LunarCalendar(solarCalendar)
        val lunarYear = lunarCalendar.lyear
        val lunarMonth = lunarCalendar.lmonth
        val lunarDay = lunarCalendar.ldate
        val isLeapMonth = lunarCalendar.isLeapMonth
        return LunarModel(lunarYear, lunarMonth, lunarDay, isLeapMonth)
    }
}
