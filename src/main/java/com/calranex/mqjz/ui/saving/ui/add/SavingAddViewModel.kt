/*
 * Holds the fields of a new saving plan as state flows that the add screen observes and edits,
 * then builds one entity from their current values and inserts it. loadList counts the existing
 * records into size in the background. save must be called from a coroutine and reads each flow
 * once, so it stores whatever values they hold at that moment.
 */
package com.calranex.mqjz.ui.saving.ui.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.database.entity.SavingEntity
import com.calranex.mqjz.database.repository.SavingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.UUID

class SavingAddViewModel : ViewModel() {
    /** 目标数量 */
    var size = 0

    /** 存钱名称 */
    val name = MutableStateFlow("")
    val type = MutableStateFlow(1)

    /** 计划周期 */
    val cycle = MutableStateFlow(1)
    val cycleAmount = MutableStateFlow(0.0)
    val targetAmount = MutableStateFlow(0.0)

    /** 持续时长(周期数量) 默认365 */
    val duration = MutableStateFlow(365)

    val way = MutableStateFlow(0)
    val strategy = MutableStateFlow(0)

    val startTime = MutableStateFlow(System.currentTimeMillis())
    /**
     * Stays 0 unless set elsewhere; save converts it through DateTimeUtil.endOfDay as is.
     */
    val endTime = MutableStateFlow(0L)

    /** 加载目标的总个数 */
    fun loadList() {
        viewModelScope.launch {
            // size is only correct after this coroutine finishes; until then it keeps its earlier
            // value, 0 at first.
            size = SavingRepository.load().size
        }
    }

    /** 保存到数据库 */
    suspend fun save() {
        // Each call draws a fresh random id, so calling save twice inserts two records.
        val id = UUID.randomUUID().toString()
        val name = name.value
        val desc = ""
        val type = type.value
        val cycle = cycle.value
        val cycleAmount = cycleAmount.value
        val targetAmount = targetAmount.value
        val duration = duration.value
        // The start is moved to the start of its day, so the time of day that was picked is
        // dropped.
        val startTime = DateTimeUtil.startOfDay(startTime.value)
        val endTime = DateTimeUtil.endOfDay(endTime.value)
        val status = 1
        val strategy = strategy.value
        val risk = ""
        val way = way.value

        val entity = SavingEntity(
            id = id,
            name = name,
            resourceName = desc,
            type = type,
            cycle = cycle,
            cycleAmount = cycleAmount,
            targetAmount = targetAmount,
            duration = duration,
            startTime = startTime,
            endTime = endTime,
            status = status,
            strategy = strategy,
            remark = risk,
            way = way
        )

        SavingRepository.insert(entity)
    }
}
