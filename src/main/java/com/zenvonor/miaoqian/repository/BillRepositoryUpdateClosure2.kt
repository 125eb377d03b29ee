/*
 * Saves an edited bill by undoing the old bill's effect on account balances and then applying the
 * new one.
 */
package com.zenvonor.miaoqian.repository

import com.zenvonor.miaoqian.database.bill.BillEntity
import kotlinx.coroutines.CoroutineScope

class BillRepositoryUpdateClosure2(private val item: BillEntity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val old = BillRepository.loadById(item.id)
        // If the account changed, the old account gets back what the old bill moved: type 0 had
        // lowered it.
        if (old != null && old.accountId.isNotEmpty() && old.accountId != item.accountId) {
            AccountRepository.addAmount(old.accountId, if (old.type == 0) old.amount else -old.amount)
        }
        if (item.accountId.isNotEmpty()) {
            // 回退旧账单对账户余额的影响，并计入修改后的金额
            var oldAmount = 0.0
            old!!.let {
                if (it.accountId == item.accountId) {
                    oldAmount = if (it.type == 0) oldAmount + it.amount else oldAmount - it.amount
                }
            }
            // Example: a type-0 bill edited from 30 to 50 on the same account gives 30 − 50 = −20.
            oldAmount = if (item.type == 0) oldAmount - item.amount else oldAmount + item.amount
            AccountRepository.addAmount(item.accountId, oldAmount)
        }

        // Written only after the old row was read above.
        BillRepository.dao.update(item)
        BillRepository.updateAppWidget()
    }
}
