/*
 * Carries only an integer type code, with no data attached.
 */
package com.calranex.mqjz.event

data class WebEvent(
    val type: Int
)
