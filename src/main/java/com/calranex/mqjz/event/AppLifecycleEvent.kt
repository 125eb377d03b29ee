/*
 * Wraps one integer type code for an app lifecycle change; 0 means enter.
 */
package com.calranex.mqjz.event

class AppLifecycleEvent(// 0: enter
    val type: Int
)
