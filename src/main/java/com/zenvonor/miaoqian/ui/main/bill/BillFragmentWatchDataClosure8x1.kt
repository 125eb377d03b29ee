/*
 * Toggles edit mode in the fragment's UI: true shows the bottom bar and hides the fab, and false
 * does the reverse.
 */
package com.zenvonor.miaoqian.ui.main.bill

import kotlinx.coroutines.flow.FlowCollector

class BillFragmentWatchDataClosure8x1(private val fragment: BillFragment) : FlowCollector<Boolean> {
    override suspend fun emit(it: Boolean) {
        if (it) {
            fragment.showBottomBar()
            fragment.hideFab()
        } else {
            fragment.hideBottomBar()
            fragment.showFab()
        }
        // Runs in both cases and also passes the long-clicked position.
        fragment.mAdapter?.setEditMode(it, fragment.mLongClickPosition)
    }
}
