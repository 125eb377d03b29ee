/*
 * Single-field immutable request model carrying an integer sex value.
 */
package com.calranex.mqjz.network.model

data class LoginReq(val sex: Int)
