/*
 * Reimbursement totals, with the outstanding part computed from them rather than stored.
 */
package com.calranex.mqjz.database.entity

import kotlin.math.absoluteValue
import kotlin.math.max

/**
 * Example: amount -100 and reimburseAmount 30 give 70 unreimbursed; reimburseAmount 120 gives 0.
 */
data class ReimburseSumEntity(
    /**
     * 待报销金额（包含已报销）
     */
    val amount: Double = 0.0,

    /**
     * 已报销总金额
     */
    val reimburseAmount: Double = 0.0
) {
    /**
     * 未报销金额（amount 取绝对值后计算，最小为 0）
     */
    val unreimburseAmount: Double
        get() = max(amount.absoluteValue - reimburseAmount, 0.0)
}
