/*
 * Collects per-month values, rebuilds the bar chart from them and shows the month with the largest
 * value. A null list changes nothing.
 */
package com.calranex.mqjz.ui.report

import com.calranex.mqjz.util.toNumberPrice

import kotlinx.coroutines.flow.FlowCollector

internal class ReportYearlyActivityWatchDataClosure2x1(private val activity: ReportYearlyActivity) : FlowCollector<List<Float>?> {
    override suspend fun emit(value: List<Float>?) {
        val data = value ?: return

        // A new chart replaces whatever chartWrap held, so each emission shows one chart.
        val chart = activity.createBarChart(activity)
        activity.binding.chartWrap.removeAllViews()
        activity.binding.chartWrap.addView(chart)
        val barData = activity.createBarData(activity, data)
        chart.setData(barData)
        chart.animateY(300)
        chart.invalidate()

        // 计算最大索引和数值
        var maxIndex: Int? = null
        // The first element overwrites this start value, so it is never compared.
        var maxValue = Float.MIN_VALUE
        for ((i, v) in data.withIndex()) {
            if (maxIndex == null) {
                maxIndex = i
                maxValue = v
            } else if (maxValue.compareTo(v) < 0) {
                maxIndex = i
                maxValue = v
            }
        }
        if (maxIndex != null) {
            // Adding one gives the month number, so index 1 is shown as month 2.
            activity.binding.tvMonthMaxLabel.text =  "${maxIndex + 1}月份 ${activity.getBillTypeName()}"
            activity.binding.tvMonthMaxValue.text = maxValue.toDouble().toNumberPrice()
        }
    }
}
