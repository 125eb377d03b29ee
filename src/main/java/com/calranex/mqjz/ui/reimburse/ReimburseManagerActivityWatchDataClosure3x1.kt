/*
 * Switches the screen on each Boolean: true shows the multi-reimburse bar and disables the date
 * picker, false reverses both.
 */
package com.calranex.mqjz.ui.reimburse

import kotlinx.coroutines.flow.FlowCollector

internal class ReimburseManagerActivityWatchDataClosure3x1(private val activity: ReimburseManagerActivity) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            // 显示编辑
            activity.binding.multiReimburse.show()
            activity.binding.datetimePicker.setDisable(true)
        } else {
            // 隐藏编辑
            activity.binding.multiReimburse.hide()
            activity.binding.datetimePicker.setDisable(false)
            // Only leaving edit mode touches the adapter; entering it does not call setEditMode
            // here.
            activity.mAdapter?.setEditMode(false)
        }
    }
}
