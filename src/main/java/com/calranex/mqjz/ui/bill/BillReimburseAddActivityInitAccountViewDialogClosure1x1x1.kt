/*
 * Puts the account picked in the option dialog into the view model's account state, which
 * reimburse reads for the saved bill.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.ui.dialog.account_option.AccountOptionDialog

class BillReimburseAddActivityInitAccountViewDialogClosure1x1x1(private val activity: BillReimburseAddActivity) :
    AccountOptionDialog.Listener {

    override fun onItemSelected(item: AccountEntity) {
        // Replaces any earlier pick.
        activity.vm.account.value = item
    }
}
