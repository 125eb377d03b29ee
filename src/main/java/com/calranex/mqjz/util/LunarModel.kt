/*
 * Lunar date whose year is fixed after construction, while month, day and leap flag stay mutable.
 */
package com.calranex.mqjz.util

data class LunarModel(
    val lunarYear: Int,
    var lunarMonth: Int,
    var lunarDay: Int,
    var isLeapMonth: Boolean
)
