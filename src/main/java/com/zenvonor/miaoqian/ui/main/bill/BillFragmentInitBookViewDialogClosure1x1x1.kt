/*
 * Switches the bill screen to the book picked in the option dialog, then reloads totals and bills
 * for it.
 */
package com.zenvonor.miaoqian.ui.main.bill

import com.zenvonor.miaoqian.database.book.BookEntity
import com.zenvonor.miaoqian.manager.SpManager
import com.zenvonor.miaoqian.ui.dialog.book_option.BookOptionDialog

class BillFragmentInitBookViewDialogClosure1x1x1(private val f:BillFragment): BookOptionDialog.Listener{

    override fun onItemSelected(item: BookEntity) {
        f.vm.book.value = item
        f.vm.setBookId(item.id)
        SpManager.setBookId(item.id)
        // Reloads run only after the book and its id have been updated.
        f.vm.loadSum()
        f.vm.loadBillList()
    }
}
