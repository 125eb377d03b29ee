/*
 * Collects remark strings and writes each emitted value straight into the activity's remark text
 * view.
 */
package com.zenvonor.miaoqian.ui.bill

import kotlinx.coroutines.flow.FlowCollector

internal class BillAddActivityWatchDataClosure1x1(private val activity: BillAddActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.tvRemark.text = value
    }
}
