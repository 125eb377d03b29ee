/*
 * Compile-time integer codes 0 to 2 for category insert, update and delete.
 */
package com.calranex.mqjz.event

object CategoryEventType {
    const val INSERT = 0
    const val UPDATE = 1
    const val DELETE = 2
}
