/*
 * Two flow collectors bind AccountDetailActivity's views to its data. EditDataCollector redraws
 * the icon, name, type name, remark and action buttons each time an account is emitted.
 * AmountCollector redraws the balance text through CustomUtil.setAmountView. Both write to
 * activity.binding, so they must be collected on the main thread after the binding exists.
 */
package com.calranex.mqjz.ui.account

import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.util.CustomUtil
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows each emitted account in the detail screen's views.
 */
class EditDataCollector(
    private val activity: AccountDetailActivity,
) : FlowCollector<AccountEntity?> {
    override suspend fun emit(entity: AccountEntity?) {
        // A null account, such as the initial value before loadAccount, leaves the views unchanged.
        if (null == entity) return
        activity.binding.ivResource.setImageResource(
            AccountRepository.getResourceId(entity.resourceName)
        )
        activity.binding.tvName.text = entity.name
        // The description line shows the resource name, the same key that picked the icon above.
        activity.binding.tvDescription.text = entity.resourceName
        // An empty remark shows a dash placeholder instead of a blank line.
        if (entity.remark.isEmpty()) {
            activity.binding.tvRemark.text = "------"
        } else {
            activity.binding.tvRemark.text = entity.remark
        }

        // Edit and delete show only when deletable is exactly 1; any other value hides both.
        if (entity.deletable == 1) {
            activity.binding.btEdit.showView()
            activity.binding.btDelete.showView()
        } else {
            activity.binding.btEdit.hideView()
            activity.binding.btDelete.hideView()
        }
    }
}

/**
 * Shows the account's balance.
 */
class AmountCollector(private val activity: AccountDetailActivity) : FlowCollector<Double> {
    override suspend fun emit(value: Double) {
        CustomUtil.setAmountView(activity.binding.tvAmount, value)
    }
}
