/*
 * String codes for repeat frequency: none, monthly or yearly.
 */
package com.calranex.mqjz.constant

object RepeatType {
    const val NONE = "NONE"
    const val MONTHLY = "MONTHLY"
    const val YEARLY = "YEARLY"
}
