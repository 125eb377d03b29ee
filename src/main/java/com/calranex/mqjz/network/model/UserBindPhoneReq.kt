/*
 * Request body pairing a phone number with a code for binding it.
 */
package com.calranex.mqjz.network.model

data class UserBindPhoneReq(val phone: String, val code: String)
