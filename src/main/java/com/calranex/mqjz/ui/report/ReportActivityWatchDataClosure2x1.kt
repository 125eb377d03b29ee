/*
 * Fills the yearly summary from each emitted bill list: the record count and the total amount,
 * labelled with the activity's bill type name.
 */
package com.calranex.mqjz.ui.report

import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.util.toNumberPrice

import kotlinx.coroutines.flow.FlowCollector

import kotlin.math.absoluteValue

class ReportActivityWatchDataClosure2x1(private val activity: ReportActivity) :
    FlowCollector<List<BillEntity>?> {
    override suspend fun emit(value: List<BillEntity>?) {
        // A null list leaves the previous figures on screen.
        value ?: return

        val size = value.size
        activity.binding.tvYearTotalCount.text = size.toString()

        // 当年总记录数
        activity.binding.tvYearTotalCount.text = value.size.toString()

        // 当年总金额（含退款）
        var amountSum = 0.0
        for (billEntity in value) {
            // Refunds are added to the amount, with a missing refund counting as zero, so amount
            // -100 with refund 30 adds -70.
            amountSum += billEntity.amount + (billEntity.refundAmount ?: 0.0)
        }
        // The sign is dropped for display, so a sum of -70 shows as 70.
        amountSum = amountSum.absoluteValue
        activity.binding.tvTotalAmountLabel.text = "总${activity.getBillTypeName()}  "
        activity.binding.tvTotalAmountValue.text = amountSum.toNumberPrice()
    }
}
