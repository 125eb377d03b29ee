package com.calranex.mqjz.constant

/**
 * Integer codes for a saving's status, numbered from 1 rather than 0.
 */
object SavingStatus {
    const val DOING = 1
    const val ARCHIVED = 2
}
