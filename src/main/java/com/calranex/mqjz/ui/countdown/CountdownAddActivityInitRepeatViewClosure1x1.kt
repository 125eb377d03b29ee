/*
 * Writes the repeat type confirmed in the dialog into the view model; cancelling keeps the
 * previous value.
 */
package com.calranex.mqjz.ui.countdown

import com.calranex.mqjz.ui.countdown.dialog.repeat_option.RepeatDialog

/**
 * 重复选项弹框确定监听器
 *
 * @param activity 日子编辑页面 Activity
 */
class CountdownAddActivityInitRepeatViewClosure1x1(
    private val activity: CountdownAddActivity,
) : RepeatDialog.Listener {
    override fun onConfirm(repeatType: String) {
        activity.vm.repeatType.value = repeatType
    }

    override fun onCancel() {}
}
