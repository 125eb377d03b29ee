/*
 * Replaces the bar renderer's per-dataset drawing: for every entry it asks the chart for that
 * entry's bar rectangle, written into the inherited mBarRect, and fills that rectangle as a
 * rounded shape in the entry's own color.
 */
package com.calranex.mqjz.util

import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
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

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        for (i in 0 until dataSet.entryCount) {
            val entry = dataSet.getEntryForIndex(i)
            (mChart as BarChart).getBarBounds(entry, mBarRect)
            // Half the width turns each end into a semicircle; a bar 20 px wide gets radius 10, so
            // its ends are fully round.
            val radius = mBarRect.width() / 2
            mRenderPaint.color = dataSet.getColor(i)
            c.drawRoundRect(mBarRect, radius, radius, mRenderPaint)
        }
    }
}
