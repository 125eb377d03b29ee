/*
 * Holds the search keyword and the result LiveData used by SearchActivity. search() reads keyword
 * when its coroutine runs. delete() removes a bill through BillRepository and then posts a type 2
 * BillEvent carrying a copy of it.
 */
package com.zenvonor.miaoqian.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvonor.miaoqian.database.bill.BillEntity
import com.zenvonor.miaoqian.event.BillEvent
import com.zenvonor.miaoqian.repository.BillRepository
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SearchViewModel : ViewModel() {
    var keyword = ""
    val list = MutableLiveData<List<BillEntity>>()

    suspend fun delete(item: BillEntity) {
        BillRepository.delete(item)
        EventBus.getDefault().post(BillEvent(2, item.copy()))
    }

    fun search() {
        viewModelScope.launch {
            // Assigned from viewModelScope's main dispatcher, so observers see the new list on the
            // main thread.
            list.value = BillRepository.loadByKeyword(keyword)
        }
    }
}
