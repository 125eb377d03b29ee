/*
 * Uppercase string codes for the kinds of task: ad, share, bill, VIP and game.
 */
package com.calranex.mqjz.model

/**
 * 任务类型
 *
 */
object TaskType {
    const val AD = "AD"
    const val SHARE = "SHARE"
    const val BILL = "BILL"
    const val VIP = "VIP"
    const val GAME = "GAME"
}
