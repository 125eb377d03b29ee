/*
 * Sorts pairs so the largest second value comes first; because compareValues ranks null lowest,
 * null values end up last.
 */
package com.calranex.mqjz.ui.report

import kotlin.Pair
import kotlin.comparisons.compareValues

/**
 * Comparator 降序
 */
class ReportActivityWatchDataEmitInlinedSortedByDescendingClosure6x1x2 : Comparator<Pair<*, Double?>> {
    override fun compare(o1: Pair<*, Double?>, o2: Pair<*, Double?>): Int {
        return compareValues(o2.second, o1.second)
    }
}
