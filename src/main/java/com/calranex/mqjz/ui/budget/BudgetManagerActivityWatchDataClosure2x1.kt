/*
 * Shows each collected expense total as a formatted price, using its absolute value so negative
 * sums carry no sign.
 */
package com.calranex.mqjz.ui.budget

import com.calranex.mqjz.util.toNumberPrice
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs

internal class BudgetManagerActivityWatchDataClosure2x1(val activity: BudgetManagerActivity): FlowCollector<Double> {

    override suspend fun emit(value: Double) {
        activity.binding.tvExpense.text = abs(value).toNumberPrice()
    }
}
