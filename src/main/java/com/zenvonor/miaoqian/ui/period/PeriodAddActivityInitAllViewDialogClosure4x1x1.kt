/*
 * Stores the account chosen in the account option dialog in the view model; this listener does not
 * dismiss the dialog.
 */
package com.zenvonor.miaoqian.ui.period

import com.zenvonor.miaoqian.database.account.AccountEntity
import com.zenvonor.miaoqian.ui.dialog.account_option.AccountOptionDialog

class PeriodAddActivityInitAllViewDialogClosure4x1x1(
    private val activity: PeriodAddActivity
) : AccountOptionDialog.Listener {
    override fun onItemSelected(item: AccountEntity) {
        activity.vm.account.value = item
    }
}
