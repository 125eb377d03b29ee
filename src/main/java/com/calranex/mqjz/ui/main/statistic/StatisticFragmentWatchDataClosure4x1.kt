package com.calranex.mqjz.ui.main.statistic

// Pairs the view model's start time with the picker type; the emitted time itself is not used
internal class StatisticFragmentWatchDataClosure4x1(
    private val fragment: StatisticFragment,
) : suspend (Long, Int) -> Pair<Long, Int> {

    override suspend fun invoke(time: Long, type: Int): Pair<Long, Int> {
        // The start time is read from the view model at emit time, not from the combined value.
        return fragment.vm.startTime to type
    }
}
