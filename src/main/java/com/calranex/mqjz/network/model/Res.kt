/*
 * Generic response envelope. isSuccess compares status with ApiStatus.SUCCESS, and msg falls back
 * when message is null.
 */
package com.calranex.mqjz.network.model

/**
 * api 响应结果
 */
data class Res<T>(
    var data: T?,
    val status: Int,
    val time: String?,
    val message: String?,
    val elapsed: Long? = 0
) {
    val isSuccess: Boolean
        get() = this.status == ApiStatus.SUCCESS
    val msg: String
        get() = message?:"网络出错"
}
