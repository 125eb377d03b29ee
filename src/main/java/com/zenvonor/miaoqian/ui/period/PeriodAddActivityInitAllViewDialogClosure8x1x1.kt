/*
 * Accepts a start time only if it is not earlier than now. An earlier pick shows a tip and keeps
 * the dialog open.
 */
package com.zenvonor.miaoqian.ui.period

import com.zenvonor.miaoqian.ui.dialog.DateTimeDialog
import com.zenvonor.miaoqian.util.Tips

class PeriodAddActivityInitAllViewDialogClosure8x1x1(
    private val activity: PeriodAddActivity,
    private val dialog: DateTimeDialog
) : DateTimeDialog.Listener {
    override fun onConfirm(timestamp: Long) {
        // A timestamp equal to the current millisecond counts as valid.
        if (timestamp < System.currentTimeMillis()) {
            Tips.show("不能早于当前时间！")
        } else {
            activity.vm.startTime.value = timestamp
            dialog.dismiss()
        }
    }
}
