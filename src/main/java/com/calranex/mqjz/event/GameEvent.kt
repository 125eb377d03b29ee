package com.calranex.mqjz.event

/**
 * 游戏事件
 * */
data class GameEvent(val type: Int)
