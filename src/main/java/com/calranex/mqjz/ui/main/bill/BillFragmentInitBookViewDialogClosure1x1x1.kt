/*
 * Reacts to a book chosen in the book option dialog. It switches the fragment's view model to that
 * book, stores its id in SpManager, reloads the income and expense totals and the bill list, then
 * posts a BookEvent.
 */
package com.calranex.mqjz.ui.main.bill

import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.event.BookEvent
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.dialog.book_option.BookOptionDialog
import org.greenrobot.eventbus.EventBus

class BillFragmentInitBookViewDialogClosure1x1x1(private val fragment: BillFragment) : BookOptionDialog.Listener {
    override fun onItemSelected(item: BookEntity) {
        // Choosing the book that is already active returns before any reload, save or event.
        if (item.id == fragment.vm.bookId) return
        fragment.vm.book.value = item
        fragment.vm.bookId = item.id
        SpManager.bookId = item.id
        // The calendar adapter is refreshed only when view type 1 is showing.
        if (fragment.vm.viewType.value == 1) {
            fragment.mSectionCalendarAdapter?.item = fragment.vm.datetime.value
        }
        fragment.vm.run {
            loadExpenseAndIncome()
            loadBillList()
        }
        EventBus.getDefault().post(BookEvent(3))
        fragment.mIsReload = false
    }
}
