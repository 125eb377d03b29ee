/*
 * Puts the picked date and time into the view model's datetime state, which the save step stores
 * on the bill.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.ui.dialog.datetime_picker.DatetimePickerDialog

class BillReimburseAddActivityInitDateViewDialogClosure1x1x1(private val activity: BillReimburseAddActivity) :
    DatetimePickerDialog.Listener {

    /**
     * An empty result keeps the current datetime.
     */
    override fun onEmpty() {
    }

    override fun onConfirm(timestamp: Long) {
        activity.vm.datetime.value = timestamp
    }
}
