/*
 * Confirm-dialog listener whose cancel and confirm handlers both do nothing.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.ui.dialog.ConfirmDialog

class BillDetailActivityInitViewDialogClosure1x1x1x1 : ConfirmDialog.Listener {
    override fun onCancel() {}
    override fun onConfirm() {}
}
