/*
 * Pushes each non-null bill list into the adapter and gates non-empty lists on the "报销管理" action
 * permission.
 */
package com.calranex.mqjz.ui.reimburse

import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.manager.UserManager
import kotlinx.coroutines.flow.FlowCollector

internal class ReimburseManagerActivityWatchDataClosure4x1(private val activity: ReimburseManagerActivity) : FlowCollector<List<BillEntity>?> {
    override suspend fun emit(list: List<BillEntity>?) {
        if (list == null) return
        activity.mAdapter?.isStateViewEnable = true
        // An empty list is shown whatever the permission, so the state view appears and the
        // subscribe wrapper is left as it was.
        if (list.isEmpty()) {
            activity.mAdapter?.submitList(list)
            activity.binding.multiReimburse.setAllCount(list.size)
        } else if (UserManager.checkActionPermissions("报销管理")) {
            activity.mAdapter?.submitList(list)
            activity.binding.multiReimburse.setAllCount(list.size)
            activity.binding.btSubscribeWrap.hideView()
        } else {
            activity.mAdapter?.submitList(listOf())
            activity.binding.btSubscribeWrap.showView()
        }
    }
}
