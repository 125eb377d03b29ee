package com.calranex.mqjz.ui.main.bill

import android.util.Pair

/**
 * A suspend function that packs a nullable Double and a Boolean into an android.util.Pair.
 */
internal class BillFragmentWatchDataClosure7x1 : suspend (Double?, Boolean) -> Pair<Double?, Boolean> {
    override suspend fun invoke(d: Double?, b: Boolean): Pair<Double?, Boolean> = Pair(d, b)
}
