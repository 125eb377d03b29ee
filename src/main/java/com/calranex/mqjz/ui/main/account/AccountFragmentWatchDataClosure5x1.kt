/*
 * Reacts to the show-amount flag: true picks the visible icon and false the hidden one, then
 * resubmits mList to mAdapter when the adapter is set.
 */
package com.calranex.mqjz.ui.main.account

import com.calranex.mqjz.R
import kotlinx.coroutines.flow.FlowCollector

internal class AccountFragmentWatchDataClosure5x1(private val fragment: AccountFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val iconRes = if (value)
            R.drawable.ic_visibility_24
        else
            R.drawable.ic_visibility_off_24

        fragment.binding.ivShowAmount.setImageResource(iconRes)
        fragment.mAdapter?.submitList(fragment.mList)
    }
}
