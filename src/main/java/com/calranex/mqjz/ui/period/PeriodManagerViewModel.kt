/*
 * Holds the period list for the manager screen and passes deletes and updates to the repository.
 * loadList replaces the LiveData value from viewModelScope, so observers receive the whole freshly
 * loaded list each time.
 */
package com.calranex.mqjz.ui.period

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calranex.mqjz.database.entity.PeriodEntity
import com.calranex.mqjz.database.repository.PeriodRepository
import kotlinx.coroutines.launch

class PeriodManagerViewModel : ViewModel() {

    var list = MutableLiveData<List<PeriodEntity>>()
    fun loadList() {
        viewModelScope.launch {
            list.value = PeriodRepository.load()
        }
    }

    suspend fun delete(item: PeriodEntity) {
        PeriodRepository.delete(item)
    }

    suspend fun update(item: PeriodEntity) {
        PeriodRepository.update(item)
    }
}
