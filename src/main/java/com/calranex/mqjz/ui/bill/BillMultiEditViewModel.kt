/*
 * Holds the choices for editing many bills at once and applies them to the bills with the given
 * ids. Each choice is a state flow starting at null, meaning leave that field unchanged; save
 * reads them once, loads the bills, overwrites only chosen fields, stamps the update time and
 * writes the whole list back in one call.
 */
package com.calranex.mqjz.ui.bill

import androidx.lifecycle.ViewModel
import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.database.repository.BillRepository
import kotlinx.coroutines.flow.MutableStateFlow

class BillMultiEditViewModel : ViewModel() {
    val billType: MutableStateFlow<Int?> = MutableStateFlow(null)
    var category: MutableStateFlow<CategoryEntity?> = MutableStateFlow(null)
    var book: MutableStateFlow<BookEntity?> = MutableStateFlow(null)
    var account: MutableStateFlow<AccountEntity?> = MutableStateFlow(null)
    var startTime: MutableStateFlow<Long?> = MutableStateFlow(null)

    suspend fun save(ids: List<String>): Boolean {
        // The values are read once so every bill gets the same values even if a flow changes while
        // save is suspended.
        val selectBillType = billType.value
        val selectCategory = category.value
        val selectBook = book.value
        val selectAccount = account.value
        val selectStartTime = startTime.value

        // With nothing chosen, no bill is loaded or written and false is returned.
        if (selectBillType == null && selectCategory == null && selectBook == null && selectAccount == null && selectStartTime == null) {
            return false
        }
        val items = BillRepository.loadByIds(ids)
        val updateList = items.map { billEntity ->
            if (selectBillType != null) {
                billEntity.type = selectBillType
                // type 0 is an expense and is stored as a negative amount
                if (billEntity.type == 0) {
                    // For example, 12 or -12 becomes -12 here and 12 in the else branch.
                    billEntity.amount = Math.abs(billEntity.amount) * -1
                } else {
                    billEntity.amount = Math.abs(billEntity.amount)
                }
            }
            if (selectCategory != null) {
                billEntity.categoryId = selectCategory.id
                // The category's type is copied along with its id to keep them matched.
                billEntity.categoryType = selectCategory.categoryType
            }
            if (selectBook != null) {
                billEntity.bookId = selectBook.id
            }
            if (selectAccount != null) {
                billEntity.accountId = selectAccount.id
            }
            if (selectStartTime != null) {
                billEntity.datetime = selectStartTime
            }
            billEntity.updateTimestamp = System.currentTimeMillis()
            return@map billEntity
        }.toList()
        BillRepository.update(updateList)
        return true;
    }
}
