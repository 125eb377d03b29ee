/*
 * Collects account ids and loads each account to show its icon and name. When no account is found,
 * it clears the view model's account id instead.
 */
package com.zenvonor.miaoqian.ui.bill

import com.zenvonor.miaoqian.database.account.AccountEntity
import com.zenvonor.miaoqian.repository.AccountRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * 账户变化时刷新账户图标与名称，账户不存在时清空账户
 */
internal class BillAddActivityWatchDataClosure3x1(private val activity: BillAddActivity) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val it: AccountEntity? = AccountRepository.loadById(value)
        if (it == null) {
            // Only the id is cleared here; the icon and name views keep what they last showed.
            activity.vm.accountId.value = ""
        } else {
            activity.binding.ivAccount.setImageResource(
                    AccountRepository.getResourceId(it.resourceName)
            )
            activity.binding.tvAccount.text = it.name
        }
    }
}
