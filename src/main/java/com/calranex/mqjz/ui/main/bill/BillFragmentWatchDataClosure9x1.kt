/*
 * Collects a nullable String for BillFragment and ties the budget row's visibility to it: hidden
 * while the value is null, shown otherwise.
 */
package com.calranex.mqjz.ui.main.bill

import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView

import kotlinx.coroutines.flow.FlowCollector

class BillFragmentWatchDataClosure9x1(
    private val fragment: BillFragment
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        if (value == null) {
            fragment.binding.llBudget.hideView()
        } else {
            fragment.binding.llBudget.showView()
        }
    }
}
