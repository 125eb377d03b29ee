/*
 * Immutable request model holding an account's avatar URL, two identifiers, nickname and integer
 * gender.
 */
package com.calranex.mqjz.network.model

data class LoginQqReq(
    val avatarUrl: String,
    val openId: String,
    val unionId: String,
    val nickName: String,
    val gender: Int,
)
