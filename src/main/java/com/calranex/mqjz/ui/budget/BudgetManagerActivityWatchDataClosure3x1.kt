package com.calranex.mqjz.ui.budget

import com.calranex.base.extensions.hide
import com.calranex.base.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class BudgetManagerActivityWatchDataClosure3x1(val activity: BudgetManagerActivity): FlowCollector<Boolean> {

    /**
     * Shows or hides the copy button from the boolean the view model emits.
     */
    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.binding.btCopy.show()
        } else {
            activity.binding.btCopy.hide()
        }
    }
}
