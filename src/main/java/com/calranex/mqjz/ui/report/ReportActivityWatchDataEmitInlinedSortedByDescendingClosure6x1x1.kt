/*
 * Orders pairs by their second value, largest first, by calling compareValues with its arguments
 * swapped; pairs with a null value sort last.
 */
package com.calranex.mqjz.ui.report

import kotlin.Pair
import kotlin.comparisons.compareValues

/**
 * Comparator降序
 */
class ReportActivityWatchDataEmitInlinedSortedByDescendingClosure6x1x1 : Comparator<Pair<*, Double?>> {
    override fun compare(o1: Pair<*, Double?>, o2: Pair<*, Double?>): Int {
        return compareValues(o2.second, o1.second)
    }
}
