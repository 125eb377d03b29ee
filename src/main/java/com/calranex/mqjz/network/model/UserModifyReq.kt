/*
 * Groups editable profile fields, all non-null, though UserInfoRes lets most of them be null.
 */
package com.calranex.mqjz.network.model

class UserModifyReq(
    val intro: String,
    val sex: Int,
    val birthDay: Long,
    val nickName: String,
    val avatarUrl:String
) {
}
