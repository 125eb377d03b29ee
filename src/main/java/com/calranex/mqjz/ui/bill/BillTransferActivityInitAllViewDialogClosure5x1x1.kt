/*
 * Date picker listener that stores the chosen time cut to the start of its day through
 * DateTimeUtil. The empty action changes nothing.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.ui.dialog.datetime_picker.DatetimePickerDialog

class BillTransferActivityInitAllViewDialogClosure5x1x1(private val activity: BillTransferActivity) :
    DatetimePickerDialog.Listener {

    override fun onConfirm(timestamp: Long) {
        activity.vm.datetime.value = DateTimeUtil.startOfDay(timestamp)
    }

    override fun onEmpty() {

    }
}
