/*
 * Stores the reminder types confirmed in the dialog in the view model; cancelling leaves the
 * stored list unchanged.
 */
package com.calranex.mqjz.ui.countdown

import com.calranex.mqjz.ui.countdown.dialog.reminder_option.ReminderDialog

/**
 * 提醒选项弹框确定监听器
 *
 * @param activity 日子编辑页面 Activity
 */
class CountdownAddActivityInitReminderViewDialogClosure1x1x1(
    private val activity: CountdownAddActivity,
) : ReminderDialog.Listener {
    override fun onConfirm(reminderTypeList: List<String>) {
        // Replaces the whole list rather than merging into it.
        activity.vm.reminderList.value = reminderTypeList
    }

    override fun onCancel() {}
}
