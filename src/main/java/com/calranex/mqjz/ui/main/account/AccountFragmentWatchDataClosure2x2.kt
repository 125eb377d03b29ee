/*
 * Shows each emitted amount and its display flag in the tvNegativeValue view, formatted by
 * CustomUtil's total-amount helper.
 */
package com.calranex.mqjz.ui.main.account

import android.util.Pair
import com.calranex.mqjz.util.CustomUtil
import kotlinx.coroutines.flow.FlowCollector

internal class AccountFragmentWatchDataClosure2x2(private val fragment: AccountFragment) :
    FlowCollector<Pair<Double, Boolean>> {
    override suspend fun emit(value: Pair<Double, Boolean>) {
        val first = value.first
        val second = value.second
        val tvNegativeValue = fragment.binding.tvNegativeValue
        // A null in either pair slot throws here.
        CustomUtil.setTotalAmountView(tvNegativeValue, first!!, second!!)
    }
}
