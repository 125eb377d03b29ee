/*
 * Reacts to a Boolean flow on BillFragment, switching the screen between multi-edit mode (true)
 * and normal mode (false).
 */
package com.calranex.mqjz.ui.main.bill

import kotlinx.coroutines.flow.FlowCollector

class BillFragmentWatchDataClosure8x1(
    private val fragment: BillFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.binding.multiEdit.show()
            fragment.hideFab()
            fragment.binding.datetimePicker.setDisable(true)
        } else {
            fragment.binding.multiEdit.hide()
            fragment.showFab()
            fragment.binding.datetimePicker.setDisable(false)
            // Only leaving edit mode resets the adapter; this is skipped if mAdapter is null.
            fragment.mAdapter?.setEditMode(false)
        }
    }
}
