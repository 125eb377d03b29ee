/*
 * Data class carrying a random code, app id, time and order id, all mutable.
 */
package com.calranex.mqjz.network.model

data class GetWxPaySignReq(
    var randomCode: String,
    var appid: String,
    var time: Long,
    var orderId: String,
)
