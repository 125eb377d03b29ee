/*
 * Keeps the saving list for one status: loadData fills the LiveData from the repository using the
 * current status, and updateSort writes the list order back as each item's sort.
 */
package com.calranex.mqjz.ui.saving.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calranex.mqjz.database.entity.SavingEntity
import com.calranex.mqjz.database.repository.SavingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SavingViewModel : ViewModel() {
    /** 当前加载的状态 */
    var status = MutableStateFlow(1)

    var savingList = MutableLiveData<List<SavingEntity>>(emptyList())

    fun loadData() {
        viewModelScope.launch {
            savingList.value = SavingRepository.loadByStatus(status.value)
        }
    }

    /** 保存列表的顺序到数据库 */
    fun updateSort() {
        viewModelScope.launch {
            // Each item's index becomes its sort, e.g. the third item gets sort = 2; a null list
            // skips the update.
            val entities = savingList.value?.mapIndexed { idx, item -> item.copy(sort = idx) } ?: return@launch
            SavingRepository.update(entities)
        }
    }
}
