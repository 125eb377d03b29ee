/*
 * Stores the account picked in the option dialog as the bill's account in the view model and
 * persists it through SpManager as the default.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.dialog.account_option.AccountOptionDialog

/**
 * 账户选项单选监听器
 */
class BillAddActivityInitAccountButtonViewDialogClosure1x1x1(
  private val activity: BillAddActivity
) : AccountOptionDialog.Listener {

  override fun onItemSelected(item: AccountEntity) {
    activity.vm.accountId.value = item.id
    //将所选账户id记录为默认账户
    SpManager.accountId = item.id
  }
}
