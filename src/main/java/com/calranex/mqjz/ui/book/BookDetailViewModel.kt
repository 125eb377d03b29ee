/*
 * Supplies a book's detail screen. setData must be called first, because loadBook, loadSum and
 * loadBillList all read the book id from editData and do nothing while it is null. loadSum fills
 * the book's all-time expense, income and surplus, and loadBillList fills its bills.
 */
package com.calranex.mqjz.ui.book

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.BookRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BookDetailViewModel : ViewModel() {
    val editData = MutableStateFlow<BookEntity?>(null)
    val expense = MutableStateFlow(0.0)
    val income = MutableStateFlow(0.0)
    val surplus = MutableStateFlow(0.0)
    private val billList = MutableLiveData<List<BillEntity>>()

    fun getBillList(): MutableLiveData<List<BillEntity>> = billList

    fun setData(data: BookEntity) {
        editData.value = data
    }

    fun loadBook() {
        // If the book is no longer found, the previous value is kept.
        editData.value?.let { editData.value = BookRepository.loadById(it.id) ?: it }
    }

    fun loadSum() {
        val id = editData.value?.id ?: return
        viewModelScope.launch {
            // The range 0 to Long.MAX_VALUE covers every bill of the book.
            val (out, into) = BillRepository.loadExpenseAndIncomeBetweenTimes(0, Long.MAX_VALUE, id)
            expense.value = out.amount
            income.value = into.amount
            // The plain sum is the surplus because expense is stored negative: out -30.0 and into
            // 100.0 give 70.0.
            surplus.value = out.amount + into.amount
        }
    }

    fun loadBillList() {
        val id = editData.value?.id ?: return
        viewModelScope.launch {
            billList.value = BillRepository.loadByBookId(id)
        }
    }

    /** Deletes the book and the bills in it. */
    suspend fun delete(item: BookEntity) {
        BookRepository.delete(item)
        val bills = BillRepository.loadByBookId(item.id)
        if (bills.isNotEmpty()) BillRepository.delete(bills)
    }
}
