/*
 * Builds styled MPAndroidChart bar, line and pie views, the bar and line data objects, and color
 * lookups for ranked and sorted items. createBarData and createLineData return data separately
 * from the chart builders, while createPieChart attaches its own data. Bar and line entries use
 * the list index as x, which the x-axis formatters turn back into labels. The timeZone argument
 * sets the bar label count, the bar color threshold and the bar width. Colors are read from
 * resources on each call, and the object keeps no state.
 */
package com.calranex.mqjz.util

import android.content.Context
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.calranex.mqjz.R
import kotlin.math.ceil

object ChartUtil {

    /**
     * Rounds max up to the next multiple of step, e.g. max 230 and step 100 give ceil(2.3) * 100 =
     * 300.
     */
    private fun getCeil(max: Float, step: Float): Float {
        return ceil(max / step) * step
    }


    /**
     * 创建柱状图
     *
     */
    fun createBarChart(
        context: Context, timeZone: Int,
        xLabels: List<Int>, onSelect: (Entry) -> Unit
    ): BarChart {
        val barChart = BarChart(context)
        with(barChart) {
            description = null
            legend.setEnabled(false)
            setPinchZoom(false)
            setScaleEnabled(false)
            // 设置点击监听
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                // The callback only runs for a non-null entry; clearing the selection does
                // nothing.
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (e == null) return
                    onSelect.invoke(e)
                }

                override fun onNothingSelected() {
                }
            })
        }

        with(barChart.xAxis) {
            setDrawGridLines(false)
            setAxisLineColor(ContextCompat.getColor(context, R.color.border_1))
            setPosition(XAxis.XAxisPosition.BOTTOM)
            setValueFormatter(object : ValueFormatter() {
                // Treats the axis value as an index into xLabels, truncating fractions, e.g. 2.7
                // with labels [5, 10, 15] gives "15"; negative or too-large values give an empty
                // label.
                override fun getFormattedValue(value: Float): String {
                    return if (value >= 0 && value < xLabels.size)
                        xLabels[value.toInt()].toString()
                    else ""
                }
            })
            // timeZone 1 asks for 12 x labels; every other value asks for 15.
            if (timeZone == 1) {
                setLabelCount(12)
            } else {
                setLabelCount(15)
            }
        }
        with(barChart.axisLeft) {
            setDrawGridLines(false)
            setAxisMinimum(0f)
            // With a minimum of 0 and granularity 1, the left axis starts at zero and its labels
            // never step by less than one.
            setGranularity(1f)
            setTextSize(8f)
            setAxisLineColor(ContextCompat.getColor(context, R.color.border_1))
        }

        with(barChart.axisRight) {
            setDrawLabels(false)
            setDrawGridLines(false)
            setDrawAxisLine(false)
        }

        barChart.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        // Replaces the default bar renderer, built from this chart's own animator and viewport
        // handler.
        barChart.renderer =
            RoundedBarChartRenderer(barChart, barChart.animator, barChart.viewPortHandler)

        return barChart
    }

    /**
     * 生成柱状图数据
     */
    fun createBarData(context: Context, timeZone: Int, data: List<Float>): BarData {
        val entries = mutableListOf<BarEntry>()
        // Each entry's x is its list index, which the createBarChart formatter maps back into
        // xLabels.
        data.indices.forEach { index ->
            entries.add(BarEntry(index.toFloat(), data[index]))
        }

        val barDataSet = BarDataSet(entries, "").apply {
            // Returns an empty string so no value text is drawn above the bars.
            setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return ""
                }
            })

            // 设置单色
            setHighLightColor(context.getColor(R.color.red))
            // 按数值为每个柱子选择橙色或红色
            val convertedColors = mutableListOf<Int>()
            // Builds one color per entry in entry order, so each color lines up with its bar.
            for (entry in values) {
                // A bar turns red only when strictly above the limit, e.g. with timeZone 0 a value
                // of 150 is red and 100 stays orange; timeZone 1 uses 1000.
                val limit = if (timeZone == 1) 1000 else 100
                if (entry.y > limit) {
                    convertedColors.add(context.getColor(R.color.red))
                } else {
                    convertedColors.add(context.getColor(R.color.orange))
                }
            }
            setColors(convertedColors)
        }

        val barData = BarData(barDataSet)
        // Only timeZone 1 narrows the bars to 0.6; other values keep the library's default width.
        if (timeZone == 1) {
            barData.setBarWidth(0.6f)
        }
        return barData
    }


    /**
     * 创建线性图
     */
    fun createLineChart(
        context: Context, timeZone: Int, onSelect: (Entry) -> Unit
    ): LineChart {
        val lineChart = LineChart(context)
        with(lineChart) {
            description = null
            legend.setEnabled(false)
            setPinchZoom(false)
            setScaleEnabled(false)
            // 设置点击监听
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (e == null) return
                    onSelect.invoke(e)
                }

                override fun onNothingSelected() {}
            })
        }

        with(lineChart.xAxis) {
            setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Every branch gives the same result, the index plus one, so x 0 shows as "1".
                    return when (timeZone) {
                        0 -> (value.toInt() + 1).toString()
                        1 -> (value.toInt() + 1).toString()
                        2 -> (value.toInt() + 1).toString()
                        else -> (value.toInt() + 1).toString()
                    }
                }
            })

            setDrawGridLines(false)
            setDrawAxisLine(false)
            setPosition(XAxis.XAxisPosition.BOTTOM)
        }

        // Both y axes are hidden, so the line is drawn with no value scale.
        with(lineChart.axisLeft) {
            // 隐藏Y轴
            setDrawLabels(false)
            setDrawGridLines(false)
            setDrawAxisLine(false)
        }

        with(lineChart.axisRight) {
            setDrawLabels(false)
            setDrawGridLines(false)
            setDrawAxisLine(false)
        }

        lineChart.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        return lineChart
    }

    /**
     * 生成线性图数据
     */
    fun createLineData(context: Context, data: List<Float>): LineData {
        val entries = mutableListOf<Entry>()
        data.indices.forEach { index ->
            entries.add(Entry(index.toFloat(), data[index]))
        }

        val lineDataSet = LineDataSet(entries, "").apply {
            setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return ""
                }
            })
            // The dots take the data set's current color, so setColor must run first for them to
            // match the red line.
            setMode(LineDataSet.Mode.CUBIC_BEZIER)
            setColor(context.getColor(R.color.red))
            setLineWidth(2f)
            setCircleColor(color)
        }
        return LineData(lineDataSet)
    }

    /**
     * 创建饼图
     */
    fun createPieChart(
        context: Context, label: String, data: MutableList<Float>
    ): PieChart {
        val pieChart = PieChart(context)

        // Slices 0 to 4 take their own palette color, and every slice from index 5 on shares the
        // sixth color.
        var colors: List<Int> = List(data.size) { index ->
            if (index >= 5) {
                getColors(context)[5]
            } else getColors(context)[index]
        }
        // For an empty list, 1f is added to the caller's list so one full slice is drawn in the
        // default color; the colors built above are replaced.
        if (data.isEmpty()) {
            data.add(1f)
            colors = listOf(ContextCompat.getColor(context, R.color.chart_default))
        }

        // 创建饼图数据
        val entries = mutableListOf<PieEntry>()
        data.forEach {
            entries.add(PieEntry(it))
        }
        val pieDataSet = PieDataSet(entries, label)
        pieDataSet.setColors(colors)

        pieDataSet.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return ""
            }
        })
        pieChart.data = PieData(pieDataSet)

        // 美化饼图
        pieChart.setTouchEnabled(false) // 禁用触摸
        pieChart.description = null // 去掉描述
        pieChart.legend.setEnabled(false)

        return pieChart
    }

    /**
     * Returns a new list of eight resolved colors on each call, in resource order.
     */
    fun getColors(context: Context) = listOf(
        ContextCompat.getColor(context, R.color.chart_1),
        ContextCompat.getColor(context, R.color.chart_2),
        ContextCompat.getColor(context, R.color.chart_3),
        ContextCompat.getColor(context, R.color.chart_4),
        ContextCompat.getColor(context, R.color.chart_5),
        ContextCompat.getColor(context, R.color.chart_6),
        ContextCompat.getColor(context, R.color.chart_7),
        ContextCompat.getColor(context, R.color.chart_8)
    )

    /**
     * 获取排行榜颜色
     */
    fun getRankColor(context: Context, position: Int): Int {
        // Position must not be negative, since colors[position] would then throw
        // IndexOutOfBoundsException.
        val colors = getColors(context)
        if (position < colors.size) {
            return colors[position]
        }
        // Past the eighth color, positions cycle through indices 4, 1, 2 and 3, e.g. 8 gives 4, 9
        // gives 1 and 12 gives 4 again.
        return colors[if (position % 4 == 0) 4 else position % 4]
    }

    /**
     * 获取统计分类颜色
     */
    fun getSortColor(context: Context, position: Int): Int {
        val colors = getColors(context)
        if (position < colors.size) {
            return colors[position]
        }
        // Every position from 8 on gets the eighth color.
        return colors.last()
    }
}
