/*
 * Loads one bill by billId into editData, then fetches the account and book whose ids that bill
 * holds, each into its own state flow. delete removes the loaded bill through the repository as a
 * reimbursement.
 */
package com.calranex.mqjz.ui.bill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.BookRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BillReimburseDetailViewModel : ViewModel() {

    var billId: String? = null

    val editData = MutableStateFlow<BillEntity?>(null)
    val account = MutableStateFlow<AccountEntity?>(null)
    val book = MutableStateFlow<BookEntity?>(null)

    /**
     * 获取账单数据
     */
    fun loadData() {
        // loadData does nothing while billId is null, so billId must be set before calling it.
        if (billId == null) return
        viewModelScope.launch {
            editData.value = BillRepository.loadById(billId!!)
            val value = editData.value
            if (value != null) {
                account.value = AccountRepository.loadById(value.accountId)
                book.value = BookRepository.loadById(value.bookId)
            }
        }
    }

    /**
     * 删除这笔报销
     */
    suspend fun delete() {
        // Needs loadData to have found a bill first; while editData is still null, the non-null
        // assertion throws.
        BillRepository.deleteReimburse(editData.value!!)
    }
}
