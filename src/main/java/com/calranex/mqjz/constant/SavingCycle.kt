package com.calranex.mqjz.constant

/**
 * Integer codes for a saving cycle's length (day, week or month), starting at 1.
 */
object SavingCycle {
    const val DAY = 1
    const val WEEK = 2
    const val MONTH = 3
}
