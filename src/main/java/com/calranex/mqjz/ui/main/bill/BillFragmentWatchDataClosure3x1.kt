/*
 * A suspend function that packs a Long and an Int into an android.util.Pair.
 */
package com.calranex.mqjz.ui.main.bill

import android.util.Pair

internal class BillFragmentWatchDataClosure3x1 : suspend (Long, Int) -> Pair<Long, Int> {
    override suspend fun invoke(l: Long, i: Int): Pair<Long, Int> = Pair(l, i)
}
