package com.calranex.mqjz.ui.countdown

import androidx.lifecycle.ViewModel
import com.calranex.mqjz.database.entity.CountdownEntity
import com.calranex.mqjz.database.repository.CountdownRepository
import kotlinx.coroutines.flow.MutableStateFlow

class CountdownDetailViewModel : ViewModel() {
    val id = MutableStateFlow("")
    val originData = MutableStateFlow<CountdownEntity?>(null)
    val editData = MutableStateFlow<CountdownEntity?>(null)
    var days = MutableStateFlow(0)

    /**
     * 统一的数据加载函数
     * - 加载原始 Entity 填充 originData，再把计算后的事件填充到 editData。
     *
     * @param id The ID of the countdown event to load.
     */
    suspend fun loadData(id: String) {
        // An unknown id leaves both originData and editData untouched, so they keep whatever they
        // held before.
        val entity = CountdownRepository.loadById(id) ?: return
        originData.value = entity

        val event = CountdownRepository.computeEvent(entity)
        // When computeEvent returns null, originData is already set but editData keeps its
        // previous value.
        editData.value = event ?: return
    }
}
