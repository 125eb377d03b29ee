/*
 * Chinese text labels naming the four sections where an entrance may appear.
 */
package com.calranex.mqjz.network.model

object EntrancePosition {
    const val BILL = "记账"
    const val ACCOUNT = "资产账户"
    const val STATISTICS = "统计"
    const val USER = "我的"
}
