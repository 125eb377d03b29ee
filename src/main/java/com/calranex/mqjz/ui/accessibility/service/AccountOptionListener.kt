/*
 * Applies an account chosen in the account option dialog to the bill shown in the floating
 * auto-bill window.
 */
package com.calranex.mqjz.ui.accessibility.service

import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.databinding.FloatingWindowAutoBillBinding
import com.calranex.mqjz.ui.dialog.account_option.AccountOptionDialog

internal class AccountOptionListener(
    private val billEntity: BillEntity,
    private val binding: FloatingWindowAutoBillBinding
) : AccountOptionDialog.Listener {
    override fun onItemSelected(item: AccountEntity) {
        // Only the id goes into the bill; the name is just for display.
        billEntity.accountId = item.id
        binding.tvAccount.text = item.name
    }
}
