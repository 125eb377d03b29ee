package com.zenvonor.miaoqian.ui.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvonor.miaoqian.database.account.AccountEntity
import com.zenvonor.miaoqian.database.bill.BillEntity
import com.zenvonor.miaoqian.event.AccountEvent
import com.zenvonor.miaoqian.event.BillEvent
import com.zenvonor.miaoqian.repository.AccountRepository
import com.zenvonor.miaoqian.repository.BillRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AccountDetailViewModel : ViewModel() {
    /**
     * Starts as null, so reloadAccount must not run before setData has set an account.
     */
    val editData = MutableStateFlow<AccountEntity?>(null)
    val billList = MutableLiveData<List<BillEntity>>()

    fun setData(data: AccountEntity) {
        this.editData.value = data
    }

    suspend fun delete(item: AccountEntity) {
        AccountRepository.delete(item)
        // Observers learn of the removal through the event bus, with code 2 and the removed item.
        // The post happens after the repository delete returns.
        EventBus.getDefault().post(AccountEvent(2, item))
    }

    suspend fun deleteBill(item: BillEntity) {
        BillRepository.delete(item)
        EventBus.getDefault().post(BillEvent(2, item))
    }

    fun loadBillList(accountId: String) {
        viewModelScope.launch {
            billList.value = BillRepository.loadByAccountId(accountId)
        }
    }

    fun reloadAccount() {
        viewModelScope.launch {
            // The non-null assertion throws if no account has been set yet.
            editData.value = AccountRepository.loadById(editData.value!!.id)
        }
    }
}
