package com.calranex.mqjz.constant

/**
 * Integer codes for choosing a time range: month, year or custom.
 */
object TimeZone {
    const val MONTH = 0
    const val YEAR = 1
    const val CUSTOM = 2
}
