package com.zenvonor.miaoqian.ui.account

import util.AmountSplitter
import util.ClickUtils
import androidx.core.content.ContextCompat
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.database.account.AccountEntity
import com.zenvonor.miaoqian.repository.AccountRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows each emitted account in the detail screen's views.
 */
class AccountDetailActivityWatchDataClosure1x1(
    private val activity: AccountDetailActivity,
) : FlowCollector<AccountEntity?> {
    override suspend fun emit(entity: AccountEntity?) {
        // A null account, such as the initial value before setData, leaves the views unchanged.
        if (null == entity) return
        activity.binding.ivResource.setImageResource(
            AccountRepository.getResourceId(entity.resourceName)
        )
        activity.binding.tvName.text = entity.name
        if (entity.remark.isEmpty()) {
            activity.binding.tvDescription.text = "------"
        } else {
            activity.binding.tvDescription.text = entity.remark
        }
        val split = AmountSplitter.split(entity.amount)
        val entire = split.first
        val decimal = split.second
        // Zero counts as non-negative and gets a plus sign. Only negative amounts are recolored;
        // the sign is taken to come from the split integer part.
        if (entity.amount >= 0) {
            activity.binding.tvAmountInteger.text = "+$entire"
        } else {
            activity.binding.tvAmountInteger.text = entire
            // Colors are never reset on the positive branch, so a later non-negative emission
            // keeps the primary color set here.
            activity.binding.tvAmountInteger.setTextColor(
                ContextCompat.getColor(activity, R.color.primary)
            )
            activity.binding.tvAmountDecimal.setTextColor(
                ContextCompat.getColor(activity, R.color.primary)
            )
        }
        // The decimal part is always prefixed with a dot, whatever the sign.
        activity.binding.tvAmountDecimal.text = ".$decimal"

        // Edit and delete show only when deletable is exactly 1; any other value hides both.
        if (entity.deletable == 1) {
            ClickUtils.visible(activity.binding.btEdit)
            ClickUtils.visible(activity.binding.btDelete)
        } else {
            ClickUtils.gone(activity.binding.btEdit)
            ClickUtils.gone(activity.binding.btDelete)
        }
    }
}
