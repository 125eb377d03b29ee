package com.calranex.mqjz.ui.main.account

import android.util.Pair

// Combines an amount with its display flag.
internal class AccountFragmentWatchDataClosure2x1 : suspend (Double, Boolean) -> Pair<Double, Boolean> {
    /**
     * Pairs the amount with the display flag so one collector receives both.
     */
    override suspend fun invoke(first: Double, second: Boolean): Pair<Double, Boolean> =
        Pair(first, second)
}
