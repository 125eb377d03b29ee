/*
 * Integer codes for bill display modes, such as list or calendar.
 */
package com.calranex.mqjz.constant

object BillViewType {
    const val LIST = 0
    const val CALENDAR = 1
    const val DEFAULT = 2
    const val NOT_SUM = 3
}
