/*
 * Handles an account picked in the account option dialog by writing its id into the bill being
 * edited and its name onto the floating window's account label, so both stay in step.
 */
package com.calranex.mqjz.service.auto_bill_service

import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.databinding.FloatingWindowAutoBillBinding
import com.calranex.mqjz.ui.dialog.account_option.AccountOptionDialog

internal class AccountOptionSelectedListener(
    private val billEntity: BillEntity,
    private val binding: FloatingWindowAutoBillBinding
) : AccountOptionDialog.Listener {
    override fun onItemSelected(item: AccountEntity) {
        billEntity.accountId = item.id
        binding.tvAccount.text = item.name
    }
}
