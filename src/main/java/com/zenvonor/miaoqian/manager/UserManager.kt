/*
 * Keeps user info, id, token and login flag as mutable in-memory fields; isLogin starts true.
 */
package com.zenvonor.miaoqian.manager

import com.zenvonor.miaoqian.model.UserInfoModel

object UserManager {

    var userInfo: UserInfoModel? = null
    var isLogin: Boolean = true
    var userId: String = ""
    var token: String = ""

    suspend fun login(){

    }

    suspend fun logout(){

    }

}
