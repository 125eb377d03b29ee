/*
 * Carries an integer type code and an optional UserInfoRes, null by default.
 */
package com.calranex.mqjz.event

import com.calranex.mqjz.network.model.UserInfoRes

data class UserEvent(val type: Int, val data: UserInfoRes? = null)
