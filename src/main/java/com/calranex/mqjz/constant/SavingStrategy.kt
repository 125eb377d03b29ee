package com.calranex.mqjz.constant

/**
 * Integer codes for the saving strategies increase, fixed or any, numbered from 1.
 */
object SavingStrategy {
    const val INCREASE = 1
    const val FIXED = 2
    const val ANY = 3
}
