/*
 * Formats bar values as whole numbers with grouped thousands, hiding zero values.
 */
package com.calranex.mqjz.ui.report

import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.DecimalFormat

class ReportActivityCreateBarDataClosure2x1 : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // An empty string stops zero bars from carrying a "0" label; 1234.6 becomes "1,235".
        return if (value == 0f) "" else DecimalFormat("#,###").format(value)
    }
}
