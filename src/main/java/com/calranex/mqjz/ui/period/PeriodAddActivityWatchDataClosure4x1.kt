/*
 * Shows the chosen account in the account field. Its resourceName is turned into a resource id
 * through AccountRepository, and its name becomes the shown value. A null account leaves the field
 * unchanged.
 */
package com.calranex.mqjz.ui.period

import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.database.repository.AccountRepository
import kotlinx.coroutines.flow.FlowCollector

internal class PeriodAddActivityWatchDataClosure4x1(private val activity: PeriodAddActivity) :
    FlowCollector<AccountEntity?> {
    override suspend fun emit(value: AccountEntity?) {
        if (value == null) return
        activity.binding.formAccount.setResource(AccountRepository.getResourceId(value.resourceName))
        activity.binding.formAccount.setValue(value.name)
    }
}
