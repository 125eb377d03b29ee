/*
 * Pins the text the number extensions produce: half-up rounding, trailing zeros dropped, and a
 * part shown as a percentage of a total.
 */
package com.calranex.base.extensions

import org.junit.Assert.assertEquals
import org.junit.Test

class NumberExtensionsTest {
    @Test
    fun amountsRoundHalfUpWithoutTrailingZeros() {
        assertEquals("12.35", 12.345.roundToDecimalPlaces())
        // 1.005 has no exact binary form and is stored just below it, so the expected 1.01 means
        // rounding follows the value's decimal text.
        assertEquals("1.01", 1.005.roundToDecimalPlaces())
        assertEquals("12.5", 12.50.roundToDecimalPlaces())
        assertEquals("100", 100.0.roundToDecimalPlaces())
        assertEquals("-3.2", (-3.15).roundToDecimalPlaces(1))
        assertEquals("19.9", (1990 / 100f).roundToDecimalPlaces())
        assertEquals("0", (-0f).roundToDecimalPlaces())
    }

    @Test
    fun percentOfTotal() {
        assertEquals("12.5%", 25.0.formatPercent(200.0))
        assertEquals("33.33%", (-1.0).formatPercent(-3.0))
        assertEquals("0%", 5.0.formatPercent(0.0))
    }
}
