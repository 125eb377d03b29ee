/*
 * Shows the chosen account's name in the account field, and sets null text when no account is
 * chosen.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.database.entity.AccountEntity
import kotlinx.coroutines.flow.FlowCollector

internal class BillReimburseAddActivityWatchDataClosure4x1(private val activity: BillReimburseAddActivity) :
    FlowCollector<AccountEntity?> {
    override suspend fun emit(value: AccountEntity?) {
        activity.binding.tvAccountValue.text = value?.name
    }
}
