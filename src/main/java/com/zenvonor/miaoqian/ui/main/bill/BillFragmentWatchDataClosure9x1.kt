/*
 * Sets the start drawable of the check-all label from the emitted flag, using the checked icon for
 * true and the unchecked icon for false.
 */
package com.zenvonor.miaoqian.ui.main.bill

import androidx.appcompat.content.res.AppCompatResources
import com.zenvonor.miaoqian.R
import kotlinx.coroutines.flow.FlowCollector

class BillFragmentWatchDataClosure9x1(private val fragment: BillFragment) : FlowCollector<Boolean> {
    override suspend fun emit(it: Boolean) {
        val drawable = if (it) {
            AppCompatResources.getDrawable(fragment.requireContext(), R.mipmap.iv_check)
        } else {
            AppCompatResources.getDrawable(fragment.requireContext(), R.mipmap.iv_uncheck_2)
        }
        // Uses the relative start slot, so the icon stays on the leading edge in right-to-left
        // layouts; the other three slots are cleared.
        fragment.binding.tvCheckAll.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }
}
