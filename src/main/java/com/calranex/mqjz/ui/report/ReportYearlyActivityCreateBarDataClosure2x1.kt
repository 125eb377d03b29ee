package com.calranex.mqjz.ui.report

import J1.l_2

import java.text.DecimalFormat

class ReportYearlyActivityCreateBarDataClosure2x1 : l_2() {
    override fun getFormattedValue(value: Float): String {
        // Zero-height bars get no value label.
        if (value == 0f) return ""
        // Grouped with no decimals, so 12345.6 shows as "12,346".
        return DecimalFormat("#,###").format(value)
    }
}
