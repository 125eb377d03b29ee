/*
 * Listener for the reimburse-record dialog. Picking a record first dismisses the dialog, then
 * opens the reimbursement detail page for that bill ID.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.ui.bill.dialog.ReimburseRecordDialog

/**
 * Description:选择报销记录
 */
class BillDetailActivityShowReimburseRecordDialogClosure(
    private val dialog: ReimburseRecordDialog,
    private val activity: BillDetailActivity
) : ReimburseRecordDialog.Listener {
    override fun onSelect(billId: String) {
        dialog.dismiss()
        BillReimburseDetailActivity.actionStart(activity, billId)
    }
}
