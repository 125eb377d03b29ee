/*
 * On each duration change, shows it and sets the target amount to duration times cycle amount,
 * e.g. 365 × 10.0 = 3650.0, before refreshing the views that depend on it.
 */
package com.calranex.mqjz.ui.saving.ui.add

import kotlinx.coroutines.flow.FlowCollector

internal class SavingAddActivityWatchDataClosure3x1(
    private val activity: SavingAddActivity,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activity.binding.tvDuration.text = value.toString()
        activity.vm.targetAmount.value = value * activity.vm.cycleAmount.value
        activity.setTargetAmount()
        activity.initEndTimeView()
        activity.initTipsView()
    }
}
