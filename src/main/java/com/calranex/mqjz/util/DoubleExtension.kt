/*
 * Formats a Double as a price string prefixed by SpManager's amount unit; the functions differ in
 * the separator space, in thousands grouping and in how many decimals are kept.
 */
package com.calranex.mqjz.util

import com.calranex.mqjz.manager.SpManager

import java.text.DecimalFormat

fun Double.toNumberPrice(): String {
    val decimalFormat = DecimalFormat("#,##0.00")
    return "${SpManager.amountUnit}\u2005${decimalFormat.format(this)}"
}

fun Double.toDecimalPrice(format: String = "#.##"): String {
    val decimalFormat = DecimalFormat(format)
    return "${SpManager.amountUnit}${decimalFormat.format(this)}"
}

fun Double.toPrice(): String {
    return "${SpManager.amountUnit}\u2005${String.format("%.2f", this)}"
}
