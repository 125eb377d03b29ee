package com.calranex.base.extensions

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounded half up to at most [places] decimals, with no trailing zeros and no grouping, so the
 * text parses back with toDouble(): 12.345 gives "12.35", 12.50 gives "12.5", -0.0 gives "0".
 */
fun Number.roundToDecimalPlaces(places: Int = 2): String =
    BigDecimal(toString()).setScale(places, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

/**
 * This share of [total] as a percentage, e.g. 25.0 of 200.0 gives "12.5%"; a zero total gives "0%".
 */
fun Double.formatPercent(total: Double): String =
    if (total == 0.0) "0%" else "${(this / total * 100).roundToDecimalPlaces()}%"
