/*
 * Holds the state of an account's detail screen: the account being shown, its bills within a month
 * or year window, and the total of its bills. loadBillList takes its window from timeZone and
 * datetime, so set those before calling it. reloadAccount reads the id from editData, so an
 * account must be set first. The delete methods are suspend functions and run in the caller's
 * coroutine, not in viewModelScope.
 */
package com.calranex.mqjz.ui.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.event.BillEvent
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BillRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AccountDetailViewModel : ViewModel() {
    val editData = MutableStateFlow<AccountEntity?>(null)
    val billList = MutableLiveData<List<BillEntity>>()

    /** The account's balance: the sum of its bills. */
    val amount = MutableStateFlow(0.0)

    /** The period of the bill list: 0 a month, 1 a year, holding datetime. */
    val timeZone = MutableStateFlow(0)
    val datetime = MutableStateFlow(System.currentTimeMillis())

    fun setData(data: AccountEntity) {
        this.editData.value = data
    }

    /**
     * With isDeleteBill the account's bills are deleted too; otherwise they stay.
     */
    suspend fun delete(item: AccountEntity, isDeleteBill: Boolean) {
        // The account is deleted before its bills are loaded, and the bill query goes by account
        // id alone.
        AccountRepository.delete(item)
        if (isDeleteBill) {
            // The range 0 to Long.MAX_VALUE takes in every non-negative time, so all of the
            // account's bills are loaded.
            val bills = BillRepository.loadByAccountIdBetweenTimes(0, Long.MAX_VALUE, item.id)
            // An empty result skips the delete call.
            if (bills.isNotEmpty()) BillRepository.delete(bills)
        }
    }

    suspend fun deleteBill(item: BillEntity) {
        BillRepository.delete(item)
        // Other listeners learn of the removal only through this event, which is sent after the
        // delete finishes.
        EventBus.getDefault().post(BillEvent(2, item))
    }

    fun loadBillList(accountId: String) {
        viewModelScope.launch {
            // With timeZone 1 the window runs from the start to the end of datetime's year. Any
            // other value, including 0, falls back to datetime's month.
            val start = if (timeZone.value == 1) DateTimeUtil.startOfYear(datetime.value) else DateTimeUtil.startOfMonth(datetime.value)
            val end = if (timeZone.value == 1) DateTimeUtil.endOfYear(datetime.value) else DateTimeUtil.endOfMonth(datetime.value)
            billList.value = BillRepository.loadByAccountIdBetweenTimes(start, end, accountId)
        }
    }

    fun loadAccount(accountId: String) {
        // Called directly, not inside a coroutine, so it runs on the caller's thread, unlike
        // reloadAccount.
        editData.value = AccountRepository.loadById(accountId)
    }

    fun loadAccountAmount(accountId: String) {
        viewModelScope.launch {
            amount.value = BillRepository.loadSumByAccountId(accountId).amount
        }
    }

    fun reloadAccount() {
        viewModelScope.launch {
            // Throws a NullPointerException if no account has been set yet.
            editData.value = AccountRepository.loadById(editData.value!!.id)
        }
    }
}
