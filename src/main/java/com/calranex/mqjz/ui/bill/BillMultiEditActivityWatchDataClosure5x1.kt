/*
 * Collects the chosen timestamp and shows it, formatted by DateTimeUtil as a date, in the start
 * form field; null is ignored.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.base.util.DateTimeUtil
import kotlinx.coroutines.flow.FlowCollector

internal class BillMultiEditActivityWatchDataClosure5x1(private val activity: BillMultiEditActivity) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        if (value == null) return
        activity.binding.formStart.setValue(DateTimeUtil.formatDate(value))
    }
}
