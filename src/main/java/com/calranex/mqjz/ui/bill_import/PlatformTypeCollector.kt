/*
 * Shows the selected import platform's label on the import screen as values are emitted.
 */
package com.calranex.mqjz.ui.bill_import

import com.calranex.mqjz.constant.ImportBillPlatformType

import kotlinx.coroutines.flow.FlowCollector

internal class PlatformTypeCollector(private val activity: BillImportActivity) :
    FlowCollector<ImportBillPlatformType?> {

    override suspend fun emit(value: ImportBillPlatformType?) {
        // A null emission means no platform is chosen, so the "未选择" (not selected) placeholder is
        // shown.
        activity.binding.tvPlatformType.text = value?.label ?: "未选择"
    }
}
