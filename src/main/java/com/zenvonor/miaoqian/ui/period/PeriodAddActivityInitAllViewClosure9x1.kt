/*
 * Stores the chosen end type and fills endValue for it: -1L for type 0 (no end), a picked
 * timestamp for type 1, or a typed count for type 2. The type dialog is dismissed before any
 * follow-up dialog opens.
 */
package com.zenvonor.miaoqian.ui.period

import android.text.InputType
import com.zenvonor.miaoqian.ui.dialog.DateTimeDialog
import com.zenvonor.miaoqian.ui.dialog.InputDialog
import com.zenvonor.miaoqian.ui.dialog.PeriodEndTypeDialog

class PeriodAddActivityInitAllViewClosure9x1(
    private val activity: PeriodAddActivity,
    private val dialog: PeriodEndTypeDialog
) : PeriodEndTypeDialog.Listener {
    override fun onSelected(endType: Int) {
        activity.vm.endType.value = endType
        dialog.dismiss()
        when (endType) {
            // 无期限
            0 -> activity.vm.endValue.value = -1L
            // 限定日期
            1 -> {
                val dialog = DateTimeDialog(activity)
                dialog.setListener(object : DateTimeDialog.Listener {
                    override fun onConfirm(timestamp: Long) {
                        // The picked timestamp is stored as it is, with no check against the start
                        // time.
                        activity.vm.endValue.value = timestamp
                    }
                })
                dialog.build()
                dialog.show()
            }
            // 限定次数
            2 -> {
                val inputDialog = InputDialog(activity)
                inputDialog.setTitle("重复次数")
                inputDialog.setInputType(InputType.TYPE_CLASS_NUMBER)
                inputDialog.setListener(object : InputDialog.Listener {
                    override fun onConfirm(value: String) {
                        // The dialog closes before the text is parsed. Text that is not a Long
                        // therefore closes it and returns without changing endValue.
                        inputDialog.dismiss()
                        activity.vm.endValue.value = value.toLongOrNull() ?: return
                    }
                })
                inputDialog.build()
                inputDialog.show()
            }
        }
    }
}
