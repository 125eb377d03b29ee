/*
 * Holds a user's profile and token; VIP checks compare vipExpireTime with the current
 * epoch-millisecond clock.
 */
package com.calranex.mqjz.network.model

import java.util.Calendar

data class UserInfoRes(val id: String,
    var nickName: String?,
    val sex: Int,
    val birthDay: Long?,
    val intro: String?,
    val phone: String?,
    val avatarUrl: String?,
    val createTime: Long,
    val vipExpireTime: Long,
    var token: String
) {

  fun isVip(): Boolean {
    return vipExpireTime > System.currentTimeMillis()
  }

  //永久VIP
  fun isPermanent(): Boolean {
    val calendar = Calendar.getInstance()
    // An expiry more than two years from now counts as permanent, so an expiry three years ahead
    // returns true.
    calendar.add(Calendar.YEAR, 2)
    return vipExpireTime > calendar.timeInMillis
  }
}
