/*
 * A suspend function that packs a Double and a Boolean into an android.util.Pair.
 */
package com.calranex.mqjz.ui.main.bill

import android.util.Pair

internal class BillFragmentWatchDataClosure4x1 : suspend (Double, Boolean) -> Pair<Double, Boolean> {
    override suspend fun invoke(d: Double, b: Boolean): Pair<Double, Boolean> = Pair(d, b)
}
