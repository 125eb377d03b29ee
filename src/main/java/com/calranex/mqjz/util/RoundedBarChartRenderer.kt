package com.calranex.mqjz.util

import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Draws each bar with fully rounded ends: the corner radius is half the bar's width.
 */
class RoundedBarChartRenderer(
    chart: BarChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : BarChartRenderer(chart, animator, viewPortHandler) {

    override fun drawDataSet(c: Canvas, dataSet: BarDataSet, index: Int) {
        dataSet.values.forEachIndexed { i, entry ->
            mChart.getBarBounds(entry, mBarRect)
            val radius = mBarRect.width() / 2
            mRenderPaint.color = dataSet.getColor(i)
            c.drawRoundRect(mBarRect, radius, radius, mRenderPaint)
        }
    }
}
