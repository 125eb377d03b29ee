/*
 * Stores the picked timestamp as the view model's start time; clearing the picker leaves the
 * current start time unchanged.
 */
package com.calranex.mqjz.ui.saving.ui.add

import com.calranex.mqjz.ui.dialog.datetime_picker.DatetimePickerDialog

class SavingAddActivityInitStartTimeViewDialogClosure1x1x1(
    private val activity: SavingAddActivity,
) : DatetimePickerDialog.Listener {
    override fun onConfirm(timestamp: Long) {
        activity.vm.startTime.value = timestamp
    }

    override fun onEmpty() {
    }
}
