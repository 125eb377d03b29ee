package com.calranex.mqjz.ui.report

import J1.l_2

class ReportYearlyActivityCreateBarChartClosure1x1 : l_2() {
    override fun getFormattedValue(value: Float): String {
        // The zero-based bar index becomes a one-based label, so 0f gives "1" and 11f gives "12".
        // Fractions are truncated.
        val index = value.toInt() + 1
        return index.toString()
    }
}
