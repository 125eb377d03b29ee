/*
 * Handles the choice of a repeat type: it closes the type dialog, stores the type in the
 * activity's view model, then opens a second dialog for the matching repeat value. Each branch
 * writes repeatValue only after its own check passes. A failed check shows a toast and keeps that
 * dialog open. Types other than 0, 1 and 2 store the type and open nothing.
 */
package com.calranex.mqjz.ui.period

import android.text.InputType
import android.widget.Toast
import com.calranex.mqjz.model.OptionModel
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.ui.dialog.PeriodRepeatDayDialog
import com.calranex.mqjz.ui.dialog.PeriodRepeatTypeDialog
import com.calranex.mqjz.ui.dialog.period_repeat_week.PeriodRepeatWeekDialog

class PeriodAddActivityInitAllViewClosure7x1(private val typeDialog: PeriodRepeatTypeDialog, private val activity: PeriodAddActivity) :
    PeriodRepeatTypeDialog.Listener {
    override fun onSelected(repeatType: Int) {
        typeDialog.dismiss()
        // The type is stored before any value is chosen, so closing the follow-up dialog without
        // confirming changes repeatType while repeatValue keeps its old value.
        activity.vm.repeatType.value = repeatType
        // 0: monthly, 1: weekly, 2: daily
        when (repeatType) {
            0 -> {
                val dialog = InputDialog(activity)
                dialog.title = "重复周期(每月)"
                dialog.inputType = InputType.TYPE_CLASS_NUMBER
                dialog.hint = "1号～28号"
                dialog.setListener(object : InputDialog.Listener {
                    override fun onConfirm(value: String) {
                        if (value.isNotEmpty()) {
                            // A value beyond Int range counts as 0 and is rejected below.
                            val intValue = value.toIntOrNull() ?: 0
                            // For example, "31" parses to 31, fails 1..28 and shows the toast; "5"
                            // stores 5 and closes the dialog.
                            if (intValue in 1..28) {
                                activity.vm.repeatValue.value = intValue
                                dialog.dismiss()
                            } else {
                                Toast.makeText(activity, "请输入有效数字(1~28)号", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(activity, "请输入有效数字", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
                dialog.build()
                dialog.show()
            }
            1 -> {
                val dialog = PeriodRepeatWeekDialog.newInstance()
                dialog.setListener(object : PeriodRepeatWeekDialog.Listener {
                    override fun onItemSelected(option: OptionModel<Int>) {
                        dialog.dismiss()
                        // No range check is made here, so the week dialog's option values are what
                        // gets stored.
                        activity.vm.repeatValue.value = option.value
                    }
                })
                dialog.show(activity.supportFragmentManager, "每周")
            }
            2 -> {
                val dialog = PeriodRepeatDayDialog.newInstance()
                // "1" is pre-filled only when no repeat value exists yet; a value left from
                // another repeat type skips setValue.
                if (activity.vm.repeatValue.value == null) dialog.setValue("1")
                dialog.setListener(object : PeriodRepeatDayDialog.Listener {
                    override fun onConfirm(value: String) {
                        if (value.isNotEmpty()) {
                            val intValue = value.toIntOrNull() ?: 0
                            // Any positive count is accepted with no upper bound; "0" or "-3"
                            // parse but fail this check and show the toast.
                            if (intValue > 0) {
                                activity.vm.repeatValue.value = intValue
                                dialog.dismiss()
                            } else {
                                Toast.makeText(activity, "请输入有效数字", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(activity, "请输入有效数字", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
                dialog.show(activity.supportFragmentManager, "每天")
            }
        }
    }
}
