/*
 * Collects a Boolean flow and sets the show-amount icon: the visibility drawable when true, the
 * visibility-off drawable when false.
 */
package com.calranex.mqjz.ui.main.bill

import com.calranex.mqjz.R
import kotlinx.coroutines.flow.FlowCollector

internal class BillFragmentWatchDataClosure10x1(private val fragment: BillFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.ivShowAmount.setImageResource(if (value) R.drawable.ic_visibility_24 else R.drawable.ic_visibility_off_24)
    }
}
