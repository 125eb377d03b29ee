/*
 * Backs the add and edit account screen. loadData fills editData with a stored account whose
 * amount is replaced by the sum of its bills, and save writes the account back. For an edit,
 * loadData must finish before save, because until then editData is null and save inserts a new
 * account instead. Every save ends with an AccountEvent: 0 for a new account and 1 for an edit.
 */
package com.calranex.mqjz.ui.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.event.AccountEvent
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AccountAddViewModel : ViewModel() {
    /** The account being edited, its amount the balance its bills add up to; null when adding. */
    val editData = MutableStateFlow<AccountEntity?>(null)

    /** How many accounts there are, read by the free-account limit. */
    var size = 0

    fun loadData(accountId: String) {
        viewModelScope.launch {
            // When the id is not found, editData stays null and the screen acts as an add.
            editData.value = AccountRepository.loadById(accountId)?.let {
                it.copy(amount = BillRepository.loadSumByAccountId(it.id).amount)
            }
        }
    }

    fun loadList() {
        size = AccountRepository.load().size
    }

    /**
     * An account's balance is the sum of its bills, so a balance that differs from it is recorded
     * as a "余额变更" bill of the difference, in no book.
     */
    suspend fun save(resourceName: String, name: String, amount: Double, isExclude: Int, remark: String) {
        val edit = editData.value
        // A new account gets a random UUID, and its sort equals the current account count, which
        // places it after the existing ones.
        val account = edit?.copy(
            name = name, resourceName = resourceName, amount = amount, isExclude = isExclude,
            remark = remark, updateTimestamp = System.currentTimeMillis()
        ) ?: AccountEntity(
            UUID.randomUUID().toString(), name, resourceName, amount, remark, isExclude,
            sort = AccountRepository.load().size
        )
        if (edit == null) AccountRepository.insert(account) else AccountRepository.update(account)
        // The difference is rounded before the zero test. Example: a bill sum of 100.0 edited to
        // 80.5 gives -19.5, recorded as type 0. A new account opened with 50.0 gives 50.0,
        // recorded as type 1.
        val change = (amount - (edit?.amount ?: 0.0)).roundToDecimalPlaces().toDouble()
        if (change != 0.0) {
            BillRepository.insert(
                BillEntity(
                    id = UUID.randomUUID().toString(),
                    type = if (change >= 0) 1 else 0,
                    amount = change,
                    datetime = System.currentTimeMillis(),
                    remark = "",
                    categoryId = "余额变更",
                    categoryType = "余额变更",
                    bookId = "",
                    accountId = account.id
                )
            )
        }
        EventBus.getDefault().post(AccountEvent(if (edit == null) 0 else 1, account))
    }
}
