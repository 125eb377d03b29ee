/*
 * Defines one web event code, UPDATE_APP, as the compile-time constant 0.
 */
package com.calranex.mqjz.event

object WebEventType {
    const val UPDATE_APP = 0
}
