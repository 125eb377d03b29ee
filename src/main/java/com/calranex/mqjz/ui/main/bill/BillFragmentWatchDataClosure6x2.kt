/*
 * Collects (surplus amount, show flag) pairs. It sets the surplus text to the 结余 label followed by
 * the string that CustomUtil.getAmountString builds from both values.
 */
package com.calranex.mqjz.ui.main.bill

import android.util.Pair
import com.calranex.mqjz.util.CustomUtil
import kotlinx.coroutines.flow.FlowCollector

/**
 * 【结余】
 */
internal class BillFragmentWatchDataClosure6x2(private val fragment: BillFragment) :
    FlowCollector<Pair<Double, Boolean>> {
    override suspend fun emit(value: Pair<Double, Boolean>) {
        val surplusAmount = value.first
        val showAmount = value.second
        fragment.binding.tvSurplus.text =
            ("结余  ${CustomUtil.getAmountString(surplusAmount!!, showAmount!!)}")
    }
}
