/*
 * Dialog listener that writes the account picked in the account option dialog into the view model
 * as the destination account.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.ui.dialog.account_option.AccountOptionDialog

/**
 * 转账界面使用，选择转入账户
 */
class BillTransferActivityInitAllViewDialogClosure2x1x1(private val activity: BillTransferActivity) :
    AccountOptionDialog.Listener {

    override fun onItemSelected(item: AccountEntity) {
        activity.vm.accountTo.value = item
    }

}
