/*
 * Turns a chart value into a one-based label, so 0 shows as "1" and 11 as "12".
 */
package com.calranex.mqjz.ui.report

import com.github.mikephil.charting.formatter.ValueFormatter

class ReportYearlyActivityCreateBarChartClosure1x1 : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val index = value.toInt() + 1
        return index.toString()
    }
}
