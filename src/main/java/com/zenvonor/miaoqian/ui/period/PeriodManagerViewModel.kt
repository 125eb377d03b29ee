/*
 * Holds the period list for the manager screen and passes loads and edits through to
 * PeriodRepository.
 */
package com.zenvonor.miaoqian.ui.period

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvonor.miaoqian.database.period.PeriodEntity
import com.zenvonor.miaoqian.repository.PeriodRepository
import kotlinx.coroutines.launch

class PeriodManagerViewModel : ViewModel() {
    var list: MutableLiveData<List<PeriodEntity>> = MutableLiveData()
    fun loadList() {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so setting value directly is allowed; each
            // load replaces the whole list.
            list.value = PeriodRepository.load()
        }
    }

    suspend fun update(item: PeriodEntity) {
        PeriodRepository.update(item)
    }

    suspend fun delete(item: PeriodEntity) {
        PeriodRepository.delete(item)
    }
}
