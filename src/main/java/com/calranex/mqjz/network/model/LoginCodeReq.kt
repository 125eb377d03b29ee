/*
 * Pairs a phone number with a code as one immutable data value.
 */
package com.calranex.mqjz.network.model

data class LoginCodeReq(val phone: String, val code: String)
