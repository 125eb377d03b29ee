package com.calranex.mqjz.network.model

/**
 * A third-party login bound to the user; platform is "wx" for WeChat.
 */
data class UserAuthRes(val platform: String, val nickName: String)
