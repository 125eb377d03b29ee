/*
 * Pairs an amount with its visibility flag, unchanged, so one collector receives both values
 * together.
 */
package com.calranex.mqjz.ui.main.statistic

internal class StatisticFragmentWatchDataClosure5x1 : suspend (Double, Boolean) -> Pair<Double, Boolean> {

    override suspend fun invoke(
        amount: Double,
        amountVisible: Boolean,
    ): Pair<Double, Boolean> {
        return amount to amountVisible
    }
}
