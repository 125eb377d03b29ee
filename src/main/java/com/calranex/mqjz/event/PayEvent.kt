package com.calranex.mqjz.event

/**
 * 支付
 * */
data class PayEvent(val type: Int)
