/*
 * Integer codes 0 to 4 for book insert, update, delete, change and budget.
 */
package com.calranex.mqjz.event

object BookEventType {
    const val INSERT = 0
    const val UPDATE = 1
    const val DELETE = 2
    const val CHANGE = 3
    const val BUDGET = 4
}
