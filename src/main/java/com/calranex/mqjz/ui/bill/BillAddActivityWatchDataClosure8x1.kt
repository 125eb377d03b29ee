/*
 * Looks up each emitted account id through AccountRepository and shows the account's name on the
 * account button.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.database.repository.AccountRepository

import kotlinx.coroutines.flow.FlowCollector

/**
 * 账户名称，账户不存在时清空账户id
 */
internal class BillAddActivityWatchDataClosure8x1(
  private val activity: BillAddActivity
) : FlowCollector<String> {

  override suspend fun emit(value: String) {
    val account = AccountRepository.loadById(value)
    if (account == null) {
      // A missing account clears the stored id but leaves the button text as it was.
      activity.vm.accountId.value = ""
    } else {
      activity.binding.btAccount.text = account.name
    }
  }
}
