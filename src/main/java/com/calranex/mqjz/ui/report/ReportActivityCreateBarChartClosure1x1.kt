/*
 * Turns chart values into one-based labels: toInt truncates, so 0 shows "1" and 2.7 shows "3".
 */
package com.calranex.mqjz.ui.report

import com.github.mikephil.charting.formatter.ValueFormatter

class ReportActivityCreateBarChartClosure1x1 : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val index: Int = value.toInt() + 1
        return index.toString()
    }
}
