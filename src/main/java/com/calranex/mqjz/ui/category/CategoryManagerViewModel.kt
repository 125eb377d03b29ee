/*
 * Holds the book and bill type for category management and writes category changes. updateConfig
 * stores a copy of the current book with the new config and timestamp; deleteCategory removes a
 * category directly.
 */
package com.calranex.mqjz.ui.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CategoryManagerViewModel : ViewModel() {
    // 账本对象
    var book = MutableStateFlow<BookEntity?>(null)
    val billType = MutableStateFlow(0)

    fun updateConfig(config: String) {
        viewModelScope.launch {
            // book.value must be set before this call; otherwise the !! throws inside the launched
            // coroutine.
            val updateBook = book.value!!.copy(categoryConfig = config, updateTimestamp = System.currentTimeMillis())
            BookRepository.update(updateBook)
        }
    }

    suspend fun deleteCategory(item: CategoryEntity){
        CategoryRepository.delete(item)
    }
}
