/*
 * Immutable request model with the same five fields as LoginQqReq, but the two types are not
 * interchangeable.
 */
package com.calranex.mqjz.network.model

data class LoginWechatReq(
    val avatarUrl: String,
    val openId: String,
    val unionId: String,
    val nickName: String,
    val gender: Int,
)
