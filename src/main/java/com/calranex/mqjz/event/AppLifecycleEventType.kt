/*
 * Defines the single lifecycle code, ENTER, as the compile-time constant 0.
 */
package com.calranex.mqjz.event

object AppLifecycleEventType {
    const val ENTER = 0
}
