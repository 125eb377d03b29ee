/*
 * Holds an aggregate record count and a total amount; count defaults to zero.
 */
package com.calranex.mqjz.database.entity

data class BillSumEntity(
    /**
     * 记账总笔数
     */
    val count: Int = 0,

    /**
     * 统计到的账单总金额
     */
    val amount: Double,
)
