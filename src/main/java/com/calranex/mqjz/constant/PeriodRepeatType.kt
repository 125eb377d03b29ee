/*
 * Integer codes for a period's repeat unit: month, week or day.
 */
package com.calranex.mqjz.constant

object PeriodRepeatType {
    const val MONTH = 0
    const val WEEK = 1
    const val DAY = 2

}
