/*
 * Handles confirmation in the multi-book option dialog: it stores the chosen book ids in the
 * fragment's view model, then reloads the sum, the rank list and the line list.
 */
package com.calranex.mqjz.ui.main.statistic

import com.calranex.mqjz.ui.dialog.multi_book_option.MultiBookOptionDialog

class StatisticFragmentInitMultiBookViewClosure1x1(
    private val fragment: StatisticFragment,
) : MultiBookOptionDialog.Listener {

    override fun onConfirm(bookIds: List<String>) {
        fragment.vm.bookIds.value = bookIds
        fragment.vm.loadSum()
        fragment.vm.loadRankList()
        fragment.vm.loadLineList()
    }
}
