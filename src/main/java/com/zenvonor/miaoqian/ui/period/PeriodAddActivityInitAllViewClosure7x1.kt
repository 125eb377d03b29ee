/*
 * Handles a repeat-type choice by storing the type and then opening a picker for the repeat value.
 * Type 2 opens a day-count dialog, type 1 opens a weekly option dialog, and type 0 opens a numeric
 * input for the day of the month. Each picker writes only a checked value into
 * activity.vm.repeatValue and closes itself when the value is accepted. Invalid input shows a
 * toast and leaves the picker open.
 */
package com.zenvonor.miaoqian.ui.period

import android.text.InputType
import android.widget.Toast
import com.zenvonor.miaoqian.model.OptionModel
import com.zenvonor.miaoqian.ui.dialog.InputDialog
import com.zenvonor.miaoqian.ui.dialog.PeriodRepeatDayDialog
import com.zenvonor.miaoqian.ui.dialog.PeriodRepeatTypeDialog
import com.zenvonor.miaoqian.ui.dialog.period_repeat_week.PeriodRepeatWeekDialog

class PeriodAddActivityInitAllViewClosure7x1(
    private val dialog: PeriodRepeatTypeDialog,
    private val activity: PeriodAddActivity
) : PeriodRepeatTypeDialog.Listener {
    override fun onSelected(repeatType: Int) {
        dialog.dismiss()
        // The type is stored before the picker opens, so it stays set whether or not a value is
        // later confirmed.
        activity.vm.repeatType.value = repeatType
        when (repeatType) {
            // 每天
            2 -> {
                val dialog = PeriodRepeatDayDialog.newInstance()
                // The dialog is given "1" only when no repeat value has been stored yet.
                if (activity.vm.repeatValue.value == null) {
                    dialog.setValue("1")
                }
                dialog.setListener(object : PeriodRepeatDayDialog.Listener {
                    override fun onConfirm(value: String) {
                        /*
                        判断用户是否输入了
                         */
                        fun tip() = Toast.makeText(
                            activity, "请输入有效数字", Toast.LENGTH_SHORT
                        ).show()

                        if (value.isEmpty()) {
                            tip()
                            return
                        }

                        /*
                        判断输入的数字是否有效
                         */
                        val v = value.toIntOrNull() ?: 0
                        if (v <= 0) {
                            tip()
                            return
                        }

                        activity.vm.repeatValue.value = v
                        dialog.dismiss()
                    }
                })
                dialog.show(activity.supportFragmentManager, "每天")
            }
            // 每周
            1 -> {
                val dialog = PeriodRepeatWeekDialog.newInstance()
                dialog.setListener(object : PeriodRepeatWeekDialog.Listener {
                    // The chosen option's value is stored as the repeat value with no further
                    // check.
                    override fun onItemSelected(option: OptionModel<Int>) {
                        dialog.dismiss()
                        activity.vm.repeatValue.value = option.value
                    }
                })
                dialog.show(activity.supportFragmentManager, "每周")
            }
            // 每月
            0 -> {
                val inputDialog = InputDialog(activity)
                inputDialog.setTitle("重复周期(每月)")
                inputDialog.setInputType(InputType.TYPE_CLASS_NUMBER)
                inputDialog.setHint("1号～31号")
                inputDialog.setListener(object : InputDialog.Listener {
                    override fun onConfirm(value: String) {
                        fun tip() = Toast.makeText(
                            activity, "请输入有效数字(1~31)号", Toast.LENGTH_SHORT
                        ).show()

                        // Empty input gets the general tip, while a number outside the range gets
                        // the tip that names 1~31.
                        if (value.isEmpty()) {
                            Toast.makeText(
                                activity, "请输入有效数字", Toast.LENGTH_SHORT
                            ).show()
                            return
                        }

                        val v = value.toIntOrNull() ?: 0
                        // Accepts days 1 through 31 inclusive. For example, "0" or "32" shows the
                        // range tip and keeps the dialog open, while "15" stores 15.
                        if (v !in 1..31) {
                            tip()
                            return
                        }

                        activity.vm.repeatValue.value = v
                        inputDialog.dismiss()
                    }
                })
                // The title, input type, hint and listener are all set before build(), and show()
                // comes after build().
                inputDialog.build()
                inputDialog.show()
            }
        }
    }
}
