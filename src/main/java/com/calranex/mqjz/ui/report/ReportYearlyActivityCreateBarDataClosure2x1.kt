/*
 * Labels bar values with thousands grouping and no decimals, so 12345.6 shows as "12,346". Zero
 * bars get no label.
 */
package com.calranex.mqjz.ui.report

import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.DecimalFormat

class ReportYearlyActivityCreateBarDataClosure2x1 : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        if (value == 0f) return ""
        return DecimalFormat("#,###").format(value)
    }
}
