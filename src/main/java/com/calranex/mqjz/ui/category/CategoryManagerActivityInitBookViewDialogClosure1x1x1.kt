/*
 * Handles a book picked in the book option dialog. Picking the current book again does nothing;
 * any other book is stored in the view model and the list is reloaded.
 */
package com.calranex.mqjz.ui.category

import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.ui.dialog.book_option.BookOptionDialog

class CategoryManagerActivityInitBookViewDialogClosure1x1x1(private val activity: CategoryManagerActivity) : BookOptionDialog.Listener {
    override fun onItemSelected(item: BookEntity) {
        if (item.id == activity.vm.book.value?.id) return
        activity.vm.book.value = item
        activity.loadList()
    }
}
