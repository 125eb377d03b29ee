/*
 * Handles confirmation in the input dialog by closing the dialog and storing the confirmed text in
 * the view model's remark flow.
 */
package com.zenvonor.miaoqian.ui.bill

import com.zenvonor.miaoqian.ui.dialog.InputDialog

/**
 * 备注输入确认后关闭弹窗并写入备注
 */
class BillAddActivityInitRemarkViewDialogClosure1x1x1(
        private val dialog: InputDialog,
        private val activity: BillAddActivity
) : InputDialog.Listener {

    override fun onConfirm(value: String) {
        dialog.dismiss()
        activity.vm.remark.value = value
    }

}
