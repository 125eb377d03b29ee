/*
 * Integer codes for a payment outcome: 0 for success, 1 for cancel.
 */
package com.calranex.mqjz.event

object PayEventType {
    const val SUCCESS = 0
    const val CANCEL = 1
}
