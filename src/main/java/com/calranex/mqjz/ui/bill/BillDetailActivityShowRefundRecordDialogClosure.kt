/*
 * Listener for the refund-record dialog. Selecting a record dismisses the dialog, then opens the
 * refund detail page for that bill ID.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.ui.bill.dialog.RefundRecordDialog

/**
 * Description: 选择退款记录
 */
class BillDetailActivityShowRefundRecordDialogClosure(
    private val dialog: RefundRecordDialog,
    private val activity: BillDetailActivity
) : RefundRecordDialog.Listener {
    override fun onSelect(billId: String) {
        dialog.dismiss()
        BillRefundDetailActivity.actionStart(activity, billId)
    }
}
