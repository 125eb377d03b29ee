/*
 * Handles the choice of how a periodic entry ends. The end type is stored and the type dialog
 * closed first, then endValue is filled by the branch. endValue holds -1 for no end, a picked
 * timestamp, or a parsed repeat count, so its meaning depends on endType.
 */
package com.calranex.mqjz.ui.period

import android.text.InputType
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.ui.dialog.PeriodEndTypeDialog
import com.calranex.mqjz.ui.dialog.datetime_picker.DatetimePickerDialog

class PeriodAddActivityInitAllViewClosure9x1(private val activity: PeriodAddActivity, private val typeDialog: PeriodEndTypeDialog) :
    PeriodEndTypeDialog.Listener {
    override fun onSelected(endType: Int) {
        activity.vm.endType.value = endType
        typeDialog.dismiss()
        // 0: no end, 1: end at a date, 2: end after a number of repeats
        when (endType) {
            0 -> {
                // No dialog follows for this type, so endValue is set at once to the -1 marker.
                activity.vm.endValue.value = -1L
            }
            1 -> {
                val dialog = DatetimePickerDialog(activity)
                dialog.isHideTimeButton = true
                dialog.setListener(object : DatetimePickerDialog.Listener {
                    override fun onEmpty() {
                    }

                    override fun onConfirm(timestamp: Long) {
                        activity.vm.endValue.value = timestamp
                    }

                })
                dialog.build()
                dialog.show()
            }
            2 -> {
                val dialog = InputDialog(activity)
                dialog.title = "重复次数"
                dialog.inputType = InputType.TYPE_CLASS_NUMBER
                dialog.setListener(object : InputDialog.Listener {
                    // The dialog is dismissed before parsing; an empty count is ignored, and the
                    // count is not checked for being greater than zero.
                    override fun onConfirm(value: String) {
                        dialog.dismiss()
                        // Non-numeric text such as "abc" also takes the early return and leaves
                        // endValue unchanged; "12" stores 12L.
                        activity.vm.endValue.value = value.toLongOrNull() ?: return
                    }
                })
                dialog.build()
                dialog.show()
            }
        }
    }
}
