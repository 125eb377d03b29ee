package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.ui.dialog.book_option.BookOptionDialog

/**
 * 账本选项单选监听器类
 * - This listener is used to receive events from the [BookOptionDialog]
 */
class BillAddActivityInitBookViewDialogClosure1x1x1(
  private val activity: BillAddActivity
) : BookOptionDialog.Listener {

  override fun onItemSelected(item: BookEntity) {
    // Changes the book for this bill only; unlike the account, the choice is not saved as a
    // default.
    activity.vm.bookId.value = item.id
  }
}
