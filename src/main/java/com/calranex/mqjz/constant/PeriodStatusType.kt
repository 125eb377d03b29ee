/*
 * Integer codes for a period's lifecycle state, from running to expired.
 */
package com.calranex.mqjz.constant

object PeriodStatusType {
    const val RUNNING = 0
    const val PAUSE = 1
    const val COMPLETED = 2
    const val EXPIRED = 3
}
