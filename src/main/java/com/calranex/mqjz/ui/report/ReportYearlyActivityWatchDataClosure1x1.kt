/*
 * Collects the year's bill list and fills the report header with the bill count and the absolute
 * total amount, labelled by the activity's bill type name. A null list leaves the header
 * unchanged.
 */
package com.calranex.mqjz.ui.report

import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.util.toNumberPrice

import kotlinx.coroutines.flow.FlowCollector

internal class ReportYearlyActivityWatchDataClosure1x1(private val activity: ReportYearlyActivity) : FlowCollector<List<BillEntity>?> {
    override suspend fun emit(value: List<BillEntity>?) {
        val bills = value ?: return

        // 更新账单笔数
        val size = bills.size
        (activity.binding.tvTotalCount).text = size.toString()
        (activity.binding.tvTotalCount).text = bills.size.toString()

        // 计算总金额（含退款，与月度柱形和排行一致）
        val totalAmount = bills.sumOf { it.amount + (it.refundAmount ?: 0.0) }
        // 绝对值
        val absTotal = kotlin.math.abs(totalAmount)
        activity.binding.tvTotalAmountLabel.text = "总${activity.getBillTypeName()}  "
        activity.binding.tvTotalAmountValue.text = absTotal.toNumberPrice()
    }
}
