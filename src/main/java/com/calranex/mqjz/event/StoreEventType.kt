/*
 * Three distinct integer codes, 0 to 2, for store events.
 */
package com.calranex.mqjz.event

object StoreEventType {
    const val TASK_AWARD = 0 // 任务奖励
    const val TASK_FINISH = 1 // 任务完成
    const val PURCHASE = 2 // 购买
}
