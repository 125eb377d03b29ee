/*
 * Pairs a surplus value with its visibility flag, unchanged, so one collector receives both values
 * together.
 */
package com.calranex.mqjz.ui.main.statistic

internal class StatisticFragmentWatchDataClosure7x1 : suspend (Double, Boolean) -> Pair<Double, Boolean> {

    override suspend fun invoke(
        value: Double,
        amountVisible: Boolean,
    ): Pair<Double, Boolean> {
        return value to amountVisible
    }
}
