package com.calranex.mqjz.constant

/**
 * Integer codes for ordering search results, by date or by amount.
 */
object SearchOrderType {
    const val DATE=0
    const val AMOUNT=1
}
