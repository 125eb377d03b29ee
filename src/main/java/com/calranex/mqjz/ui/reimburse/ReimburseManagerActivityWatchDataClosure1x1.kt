/*
 * Collects Long emissions and ignores the value, asking the activity's view model to reload the
 * reimbursement sum.
 */
package com.calranex.mqjz.ui.reimburse

import kotlinx.coroutines.flow.FlowCollector

internal class ReimburseManagerActivityWatchDataClosure1x1(private val activity: ReimburseManagerActivity) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        activity.vm.loadSum()
    }
}
