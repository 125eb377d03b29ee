/*
 * Stores the type confirmed in the dialog in the view model; cancelling does nothing.
 */
package com.calranex.mqjz.ui.countdown

import com.calranex.mqjz.constant.CountdownType
import com.calranex.mqjz.ui.countdown.dialog.CountdownTypePickDialog

/**
 * 类型弹框确定监听器
 *
 * @param activity 日子编辑页面 Activity
 */
class CountdownAddActivityInitTypeViewClosure1x1(
    private val activity: CountdownAddActivity,
) : CountdownTypePickDialog.Listener {
    override fun onConfirm(type: CountdownType) {
        // Picking the current type again emits nothing, because StateFlow drops equal values.
        activity.vm.type.value = type
    }

    override fun onCancel() {}
}
