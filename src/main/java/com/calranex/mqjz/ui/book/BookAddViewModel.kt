/*
 * Holds the form state of the add and edit book screen and persists it. The screen fills name,
 * resourceName and startDay, and also editData when editing. save then inserts or updates a
 * BookEntity, and delete removes the book together with its bills. Every change is announced with
 * a BookEvent whose first argument is 0 for add, 1 for edit and 2 for delete.
 */
package com.calranex.mqjz.ui.book

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.event.BookEvent
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.StoreManager
import com.calranex.mqjz.model.BookCategoryModel
import java.util.UUID
import org.greenrobot.eventbus.EventBus

class BookAddViewModel : ViewModel() {
    /** The book being edited; null when a new book is added. */
    var editData: BookEntity? = null
    var name = ""
    var resourceName = ""
    /**
     * startDay defaults to 1 and is stored on the book; the statistics month window starts from
     * it.
     */
    var startDay = 1
    val categoryList = MutableLiveData<List<BookCategoryModel>>()

    /** The default book icons, then the "BOOK_ICON_1" set once it is redeemed in the store. */
    fun loadCategoryList() {
        val names = listOf("日常账本", "游戏账本", "装修账本", "宠物账本", "教育账本", "工作账本", "存钱账本", "结婚账本") +
            if (StoreManager.checkPrizeIdIsUnlock("BOOK_ICON_1")) BookRepository.redeemedBookResourceNames else listOf()
        // Each icon uses its label as its resource name as well.
        categoryList.value = names.map { BookCategoryModel(it, it) }
    }

    suspend fun save() {
        val edit = editData
        if (edit == null) {
            // sort equals the current book count, so a new book takes the next position after the
            // existing ones.
            val book = BookEntity(
                id = UUID.randomUUID().toString(),
                name = name,
                resourceName = resourceName,
                remark = "",
                sort = BookRepository.load().size,
                startDay = startDay
            )
            BookRepository.insert(book)
            EventBus.getDefault().post(BookEvent(0, book))
        } else {
            val book = edit.copy(
                name = name,
                resourceName = resourceName,
                startDay = startDay,
                updateTimestamp = System.currentTimeMillis()
            )
            BookRepository.update(book)
            EventBus.getDefault().post(BookEvent(1, book))
        }
    }

    /** Deletes the book with its bills, and falls back to the first book left when it was the current one. */
    suspend fun delete() {
        val book = editData ?: return
        BookRepository.delete(book)
        val bills = BillRepository.loadByBookId(book.id)
        if (bills.isNotEmpty()) BillRepository.delete(bills)
        // Without this, SpManager.bookId would still point at the deleted book; when no book is
        // left, it keeps that id.
        if (book.id == SpManager.bookId) {
            BookRepository.load().firstOrNull()?.let { SpManager.bookId = it.id }
        }
        EventBus.getDefault().post(BookEvent(2, book))
    }
}
