/*
 * Integer codes for how a period ends: never, at a time, or after a count.
 */
package com.calranex.mqjz.constant

object PeriodEndType {
    const val NEVER = 0
    const val TIME = 1
    const val COUNT = 2
}
