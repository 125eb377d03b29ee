/*
 * Collects the source account flow. Each non-null account sets the source form row's icon, looked
 * up from its resource name, and its displayed name. Null emissions leave the row unchanged.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.database.repository.AccountRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * 转账界面使用
 * 收集转出账户数据
 */
internal class BillTransferActivityWatchDataClosure1x1(private val activity: BillTransferActivity) :
    FlowCollector<AccountEntity?> {

    override suspend fun emit(value: AccountEntity?) {
        if (value == null) return
        activity.binding.formAccountFrom.setResource(AccountRepository.getResourceId(value.resourceName))
        activity.binding.formAccountFrom.setValue(value.name)
    }
}
