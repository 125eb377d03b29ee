/*
 * Shows each emitted file-info string on the import screen; an empty string shows a hint about
 * supported xlsx and csv formats.
 */
package com.calranex.mqjz.ui.bill_import

import kotlinx.coroutines.flow.FlowCollector

internal class FileInfoCollector(private val activity: BillImportActivity) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        activity.binding.tvFileInfo.text = value.ifEmpty { "支持导入xlsx、csv格式文件" }
    }
}
