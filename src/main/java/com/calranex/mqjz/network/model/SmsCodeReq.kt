/*
 * Wraps a single read-only phone string, with no format check.
 */
package com.calranex.mqjz.network.model

data class SmsCodeReq(
    val phone:String
)
