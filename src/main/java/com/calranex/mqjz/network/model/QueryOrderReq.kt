/*
 * Wraps one mutable trade number string; equality compares only that value.
 */
package com.calranex.mqjz.network.model

data class QueryOrderReq(
    var tradeNo: String,
)
