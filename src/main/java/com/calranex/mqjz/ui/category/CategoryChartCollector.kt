package com.calranex.mqjz.ui.category

import com.github.mikephil.charting.charts.BarChart
import com.calranex.mqjz.ui.main.statistic.adapter.StatisticLineItem
import com.calranex.mqjz.util.ChartUtil
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryChartCollector(val activity: CategoryDetailActivity) :
    FlowCollector<List<StatisticLineItem>> {
    override suspend fun emit(value: List<StatisticLineItem>) {
        // Bar labels come from the item names and the bar values from their amounts, both in list
        // order, so the two stay paired by index.
        val createBarChart: BarChart = ChartUtil.createBarChart(
            activity,
            activity.vm.timeZone.value,
            value.map { it.name },
            CategoryDetailActivityWatchDataChartClosure4x1x2(activity, value)
        )
        // Each emission rebuilds the chart, so the old view is removed first so that charts don't
        // stack up.
        activity.binding.chartWrap.removeAllViews()
        activity.binding.chartWrap.addView(createBarChart)

        val barData = ChartUtil.createBarData(
            activity,
            activity.vm.timeZone.value,
            value.map { it.amount },
        )

        createBarChart.setData(barData)
        createBarChart.animateY(300)
        // The bar is found by its name, because a book cycle's list starts at its startDay, not
        // at day 1 (the index is zero-based, the names start at 1).
        val dateName = activity.getDateIndex(
            activity.vm.timeZone.value,
            activity.vm.datetime.value
        ) + 1
        createBarChart.highlightValue(value.indexOfFirst { it.name == dateName }.toFloat(), 0)
        createBarChart.invalidate()
    }
}
