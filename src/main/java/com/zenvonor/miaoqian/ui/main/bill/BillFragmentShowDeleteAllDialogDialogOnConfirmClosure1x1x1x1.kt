/*
 * Runs as a suspend block once delete-all is confirmed, deleting the selected bills and then
 * reloading the bill list and totals, in that order.
 */
package com.zenvonor.miaoqian.ui.main.bill

import com.zenvonor.miaoqian.database.bill.BillEntity
import kotlinx.coroutines.CoroutineScope

class BillFragmentShowDeleteAllDialogDialogOnConfirmClosure1x1x1x1(
    private val fragment: BillFragment,
    private val selectedList: List<BillEntity>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.vm.deleteAll(selectedList)
        fragment.vm.loadBillList()
        fragment.vm.loadSum()
    }
}
