/*
 * Collects the chosen account and fills the account form field with an icon resolved from its
 * resource name, followed by its name.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.database.repository.AccountRepository
import kotlinx.coroutines.flow.FlowCollector

internal class BillMultiEditActivityWatchDataClosure4x1(private val activity: BillMultiEditActivity) :
    FlowCollector<AccountEntity?> {
    override suspend fun emit(value: AccountEntity?) {
        // A null account leaves the field unchanged.
        if (value == null) return
        activity.binding.formAccount.setResource(AccountRepository.getResourceId(value.resourceName))
        activity.binding.formAccount.setValue(value.name)
    }
}
