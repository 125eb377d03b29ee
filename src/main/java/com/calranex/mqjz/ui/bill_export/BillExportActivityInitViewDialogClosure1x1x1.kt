package com.calranex.mqjz.ui.bill_export

import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.ui.dialog.datetime_picker.DatetimePickerDialog

class BillExportActivityInitViewDialogClosure1x1x1(
    private val activity: BillExportActivity
) : DatetimePickerDialog.Listener {
    /**
     * Clearing the picker leaves the start time unchanged.
     */
    override fun onEmpty() {

    }

    override fun onConfirm(timestamp: Long) {
        // Converted by DateTimeUtil.startOfDay, unlike the end time, before being stored as the export
        // start.
        val time = DateTimeUtil.startOfDay(timestamp)
        activity.vm.startTime.value = time
    }
}
