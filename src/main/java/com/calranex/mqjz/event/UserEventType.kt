/*
 * Integer codes 0 to 2 for user login, logout and update events.
 */
package com.calranex.mqjz.event

object UserEventType {
    const val LOGIN = 0
    const val LOGOUT = 1
    const val UPDATE = 2
}
