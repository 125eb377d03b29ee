package com.calranex.mqjz.event

/**
 * store事件
 * */
data class StoreEvent(val type: Int)
