package com.calranex.mqjz.ui.period

import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.ui.dialog.datetime_picker.DatetimePickerDialog
import com.calranex.mqjz.util.Tips

/**
 * Accepts a start time only if it is not before the value from DateTimeUtil.todayStart(); otherwise the
 * picker stays open.
 */
class PeriodAddActivityInitAllViewDialogClosure8x1x1(private val activity: PeriodAddActivity, private val dialog: DatetimePickerDialog) :
    DatetimePickerDialog.Listener {
    override fun onConfirm(timestamp: Long) {
        // The timestamp is first converted by DateTimeUtil.startOfDay, and that converted value is compared
        // and stored.
        val time = DateTimeUtil.startOfDay(timestamp)
        if (time < DateTimeUtil.todayStart()) {
            Tips.show("开始不能早于当天！")
        } else {
            activity.vm.startTime.value = time
            dialog.dismiss()
        }

    }

    /**
     * Clearing the picker changes nothing; a start time is always required.
     */
    override fun onEmpty() {
    }

}
