/*
 * Writes each emitted amount and its display flag into the tvSurplus view as a fixed label
 * followed by the amount string CustomUtil builds.
 */
package com.calranex.mqjz.ui.main.account

import android.util.Pair
import com.calranex.mqjz.util.CustomUtil
import kotlinx.coroutines.flow.FlowCollector

internal class AccountFragmentWatchDataClosure4x2(private val fragment: AccountFragment) :
    FlowCollector<Pair<Double, Boolean>> {
    override suspend fun emit(value: Pair<Double, Boolean>) {
        val first = value.first
        val second = value.second
        val tvSurplus = fragment.binding.tvSurplus
        val util = CustomUtil
        // A null in either pair slot throws here.
        tvSurplus.text = "净资产  " + util.getAmountString(first!!, second!!)
    }
}
