/*
 * Writes the account picked in the account dialog into the view model; this listener leaves
 * closing the dialog to other code.
 */
package com.calranex.mqjz.ui.period

import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.ui.dialog.account_option.AccountOptionDialog

class PeriodAddActivityInitAllViewDialogClosure4x1x1(private val activity: PeriodAddActivity) : AccountOptionDialog.Listener {
    override fun onItemSelected(item: AccountEntity) {
        activity.vm.account.value = item
    }
}
