/*
 * Collects the reimburse flag and restyles the reimburse view. True gives a checked icon in the
 * primary color, and false an unchecked icon in the third text color.
 */
package com.zenvonor.miaoqian.ui.bill

import androidx.appcompat.content.res.AppCompatResources
import com.zenvonor.miaoqian.R
import kotlinx.coroutines.flow.FlowCollector

internal class BillAddActivityWatchDataClosure4x1(private val activity: BillAddActivity) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val color: Int
        val resource: Int
        if (value) {
            color = R.color.primary
            resource = R.mipmap.iv_check_2
        } else {
            color = R.color.text_3
            resource = R.mipmap.iv_uncheck
        }
        activity.binding.reimburse.setTextColor(activity.getColor(color))
        // Only the left drawable is set. Passing null for top, right and bottom removes any
        // drawable there.
        activity.binding.reimburse.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(activity, resource),
                null, null, null
        )
    }
}
