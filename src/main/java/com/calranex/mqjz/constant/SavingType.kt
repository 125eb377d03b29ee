package com.calranex.mqjz.constant

/**
 * Integer codes for the saving types clock-in or unlimited, numbered from 1.
 */
object SavingType {
    const val CLOCK_IN = 1
    const val UNLIMITED = 2
}
