/*
 * Holds the form state for creating a periodic bill as separate nullable state flows, which the
 * activity watches to refresh its rows; save builds one PeriodEntity from them and inserts it
 * through PeriodRepository, while loadList separately records how many periods the repository
 * returns.
 */
package com.calranex.mqjz.ui.period

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.database.entity.PeriodEntity
import com.calranex.mqjz.database.repository.PeriodRepository

import java.util.UUID

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PeriodAddViewModel : ViewModel() {
    /**
     * Set by loadList only after its coroutine finishes, so it reads 0 until then.
     */
    var size = 0
    val billType = MutableStateFlow<Int?>(null)
    var category = MutableStateFlow<CategoryEntity?>(null)
    var account = MutableStateFlow<AccountEntity?>(null)
    var book = MutableStateFlow<BookEntity?>(null)
    var amount = MutableStateFlow<Double?>(null)
    var remark = MutableStateFlow<String>("")

    /**
     * These five fields back the repeat and end rows; their integer codes follow the meanings used
     * by the activity's collectors.
     */
    var repeatType = MutableStateFlow<Int?>(null)
    var repeatValue = MutableStateFlow<Int?>(null)
    var startTime = MutableStateFlow<Long?>(null)
    var endType = MutableStateFlow<Int?>(null)
    var endValue = MutableStateFlow<Long?>(null)

    fun loadList() {
       // Runs in viewModelScope, so the load is cancelled with the view model, and size may be
       // read before it updates.
       viewModelScope.launch {
            val dateList = PeriodRepository.load()
            size = dateList.size
        }
    }

    /**
     * Every field except remark is unwrapped with !!. One unset field throws NullPointerException
     * before anything is inserted. Each call generates a new UUID, so calling save twice stores
     * two separate periods. lastMonthDay is always false.
     */
    suspend fun save() {
        // The chosen category supplies both its id and its categoryType, so one selection fills
        // two columns.
        val periodEntity = PeriodEntity(
            id = UUID.randomUUID().toString(),
            billType = billType.value!!,
            billCategoryId = category.value!!.id,
            billCategoryType = category.value!!.categoryType,
            bookId = book.value!!.id,
            accountId = account.value!!.id,
            amount = amount.value!!,
            remark = remark.value,
            repeatType = repeatType.value!!,
            repeatValue = repeatValue.value!!,
            lastMonthDay = false,
            startTime = startTime.value!!,
            endType = endType.value!!,
            endValue = endValue.value!!
        )
        PeriodRepository.insert(periodEntity)
    }
}
