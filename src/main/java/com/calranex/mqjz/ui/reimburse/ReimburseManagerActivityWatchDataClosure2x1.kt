/*
 * Renders each non-null ReimburseSumEntity into three text views. A null, such as the view model's
 * initial state, leaves them unchanged.
 */
package com.calranex.mqjz.ui.reimburse

import com.calranex.mqjz.database.entity.ReimburseSumEntity
import com.calranex.mqjz.util.toNumberPrice
import kotlin.math.abs
import kotlinx.coroutines.flow.FlowCollector

internal class ReimburseManagerActivityWatchDataClosure2x1(private val activity: ReimburseManagerActivity) : FlowCollector<ReimburseSumEntity?> {
    override suspend fun emit(value: ReimburseSumEntity?) {
        if (value == null) return

        // 总报销
        activity.binding.tvAmount.text = abs(value.amount).toNumberPrice()
        activity.binding.tvReimburseAmount.text = value.reimburseAmount.toNumberPrice() // 已报销
        activity.binding.tvUnreimburseAmount.text = value.unreimburseAmount.toNumberPrice() // 未报销
    }
}
