/*
 * Rebuilds the monthly bar chart for each emitted list of values and shows the month with the
 * largest value.
 */
package com.calranex.mqjz.ui.report

import com.github.mikephil.charting.charts.BarChart
import com.calranex.mqjz.util.toNumberPrice

import kotlinx.coroutines.flow.FlowCollector

class ReportActivityWatchDataClosure3x1(private val activity: ReportActivity) : FlowCollector<List<Float>?> {
    override suspend fun emit(value: List<Float>?) {
        value ?: return

        // 生成图表
        val bc: BarChart = activity.createBarChart(activity)
        // 填充图表
        activity.binding.chartWrap.removeAllViews()
        // The old chart was removed just before this, so the wrapper holds only the new one.
        activity.binding.chartWrap.addView(bc)
        val barData = activity.createBarData(activity, value)
        bc.data = barData
        bc.animateY(300)
        bc.invalidate()

        // Ties keep the earliest month, and an empty list gives null, leaving the labels as they
        // were.
        val maxEntity = value.withIndex().maxByOrNull { it.value }
        // The index is zero-based, so a maximum at index 2 is labelled month 3.
        maxEntity?.let {
            // 单月最大值的标签
            activity.binding.tvMonthMaxLabel.text =
                "${maxEntity.index + 1}月份 ${activity.getBillTypeName()}"

            // 单月最大值
            activity.binding.tvMonthMaxValue.text =
                maxEntity.value.toDouble().toNumberPrice()
        }
    }

}
