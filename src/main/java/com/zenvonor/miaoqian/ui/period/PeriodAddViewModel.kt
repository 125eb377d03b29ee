/*
 * Holds the add-period form's inputs as state flows. Every input starts as null, except remark,
 * which starts as "". save combines them into one new period record and inserts it through
 * PeriodRepository. Every field except remark must be set before save is called.
 */
package com.zenvonor.miaoqian.ui.period

import androidx.lifecycle.ViewModel
import com.zenvonor.miaoqian.database.account.AccountEntity
import com.zenvonor.miaoqian.database.book.BookEntity
import com.zenvonor.miaoqian.database.category.CategoryEntity
import com.zenvonor.miaoqian.database.period.PeriodEntity
import com.zenvonor.miaoqian.repository.PeriodRepository
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.UUID

class PeriodAddViewModel : ViewModel() {
    val billType = MutableStateFlow<Int?>(null)
    var category = MutableStateFlow<CategoryEntity?>(null)
    var account = MutableStateFlow<AccountEntity?>(null)
    var book = MutableStateFlow<BookEntity?>(null)
    var amount = MutableStateFlow<Double?>(null)
    var remark = MutableStateFlow("")
    var repeatType = MutableStateFlow<Int?>(null)
    var repeatValue = MutableStateFlow<Int?>(null)
    var startTime = MutableStateFlow<Long?>(null)
    var endType = MutableStateFlow<Int?>(null)
    var endValue = MutableStateFlow<Long?>(null)

    /**
     * Every field except remark is force-unwrapped. If any of them is still null, a
     * NullPointerException is thrown before the record is built, so nothing is inserted.
     */
    suspend fun save() {
        val data = PeriodEntity(
            id = UUID.randomUUID().toString(),
            billType = billType.value!!,
            categoryId = category.value!!.id,
            categoryResourceName = category.value!!.resourceName,
            bookId = book.value!!.id,
            accountId = account.value!!.id,
            amount = amount.value!!,
            remark = remark.value,
            repeatType = repeatType.value!!,
            repeatValue = repeatValue.value!!,
            running = false,
            startTime = startTime.value!!,
            endType = endType.value!!,
            endValue = endValue.value!!,
        )
        // Suspends until the repository insert returns. Any exception it throws reaches the caller
        // of save.
        PeriodRepository.insert(data)
    }
}
