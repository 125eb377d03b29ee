/*
 * Shows the copy button when the collected flag is true and hides it when false, so the button's
 * visibility follows the flow.
 */
package com.calranex.mqjz.ui.budget

import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import kotlinx.coroutines.flow.FlowCollector

internal class BudgetManagerActivityWatchDataClosure3x1(val activity: BudgetManagerActivity): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.binding.btCopy.showView()
        } else {
            activity.binding.btCopy.hideView()
        }
    }
}
