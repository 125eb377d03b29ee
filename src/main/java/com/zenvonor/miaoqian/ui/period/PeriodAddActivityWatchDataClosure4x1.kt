/*
 * Shows the selected account in the account row. Its icon comes from AccountRepository, and its
 * name becomes the row value; null emissions leave the row unchanged.
 */
package com.zenvonor.miaoqian.ui.period

import com.zenvonor.miaoqian.database.account.AccountEntity
import com.zenvonor.miaoqian.repository.AccountRepository
import kotlinx.coroutines.flow.FlowCollector

internal class PeriodAddActivityWatchDataClosure4x1(
    private val activity: PeriodAddActivity
) : FlowCollector<AccountEntity?> {
    override suspend fun emit(value: AccountEntity?) {
        if (value == null) return
        activity.binding.formAccount.setResource(
            AccountRepository.getResourceId(value.resourceName)
        )
        activity.binding.formAccount.setValue(value.name)
    }
}
