/*
 * Handles the end-date picker. A confirmed timestamp is stored as the view model's endTime. An
 * empty pick leaves endTime unchanged.
 */
package com.calranex.mqjz.ui.bill_export

import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.ui.dialog.datetime_picker.DatetimePickerDialog

class BillExportActivityInitViewDialogClosure2x1x1 (
    private val activity: BillExportActivity
): DatetimePickerDialog.Listener {
    override fun onEmpty() {

    }
    override fun onConfirm(timestamp: Long) {
        // Uses DateTimeUtil.endOfDay, a different conversion than the start time's startOfDay.
        val time = DateTimeUtil.endOfDay(timestamp)
        activity.vm.endTime.value = time
    }
}
