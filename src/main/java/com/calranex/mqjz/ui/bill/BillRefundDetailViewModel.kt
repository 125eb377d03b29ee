/*
 * Holds the refund id and the loaded bill, account and book as StateFlows for the detail screen.
 * loadData first fetches the bill, then uses its accountId and bookId to fetch the other two, and
 * delete acts on whatever bill was last loaded.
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

class BillRefundDetailViewModel : ViewModel() {
    var billId: String? = null
    val editData = MutableStateFlow<BillEntity?>(null)
    val account = MutableStateFlow<AccountEntity?>(null)
    val book = MutableStateFlow<BookEntity?>(null)

    suspend fun delete() {
        // Requires a loaded bill; calling it while editData is null throws.
        BillRepository.deleteRefund(editData.value!!)
    }

    fun loadData() {
        // Before the id is set, nothing is launched and the flows keep their previous values.
        if (billId == null) return
        viewModelScope.launch {
            editData.value = BillRepository.loadById(billId!!)
            // The account and book lookups run only when the bill lookup returned a row; otherwise
            // both flows keep their old values.
            editData.value?.let {
                account.value = AccountRepository.loadById(it.accountId)
                book.value = BookRepository.loadById(it.bookId)
            }
        }
    }
}
