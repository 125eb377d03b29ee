/*
 * Collects (income amount, show flag) pairs and passes both to CustomUtil.setTotalAmountView for
 * the income total view. The flag controls whether the amount is shown.
 */
package com.calranex.mqjz.ui.main.bill

import android.util.Pair
import com.calranex.mqjz.util.CustomUtil
import kotlinx.coroutines.flow.FlowCollector

internal class BillFragmentWatchDataClosure5x2(private val fragment: BillFragment) :
    FlowCollector<Pair<Double, Boolean>> {
    override suspend fun emit(value: Pair<Double, Boolean>) {
        val incomeAmount = value.first
        val showAmount = value.second
        CustomUtil.setTotalAmountView(
            fragment.binding.tvIncomeValue,
            incomeAmount!!, showAmount!!,
        )
    }
}
