/*
 * Integer codes 0 to 4 for bill insert, update, delete, load and check-all.
 */
package com.calranex.mqjz.event

object BillEventType {
    const val INSERT = 0
    const val UPDATE = 1
    const val DELETE = 2
    const val LOAD = 3
    const val CHECK_ALL = 4
}
