/*
 * Holds the reimbursement screen's state as MutableStateFlows and loads from BillRepository for a
 * range derived from datetime and timeZone. Callers set type, datetime or timeZone, then call
 * loadList or loadSum. Each launches in viewModelScope and publishes into list or reimburseSum for
 * the activity's collectors. Both flows start null so collectors can skip the unloaded state.
 */
package com.calranex.mqjz.ui.reimburse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.ReimburseSumEntity
import com.calranex.mqjz.database.repository.BillRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ReimburseManagerViewModel : ViewModel() {
    // 报销统计
    val reimburseSum = MutableStateFlow<ReimburseSumEntity?>(null)

    // 报销列表
    val list = MutableStateFlow<List<BillEntity>?>(null)

    // 0-未报销
    // 1-已报销
    val type = MutableStateFlow(0)

    // 日期
    val datetime: MutableStateFlow<Long> = MutableStateFlow(System.currentTimeMillis())

    // 时区
    val timeZone = MutableStateFlow(1)

    // 编辑模式
    val isEditMode = MutableStateFlow(false)

    /**
     * When timeZone is 1 (the picker's 按年查看) the range covers the year of datetime; any other
     * value covers the month.
     */
    private val startTime: Long
        get() {
            return if (timeZone.value == 1) {
                // 当年
                DateTimeUtil.startOfYear(datetime.value)
            } else {
                // 当月
                DateTimeUtil.startOfMonth(datetime.value)
            }
        }

    /**
     * Like startTime, this is recomputed on every read, so it tracks the current datetime and
     * timeZone.
     */
    private val endTime: Long
        get() {
            return if (timeZone.value == 1) {
                // 当年
                DateTimeUtil.endOfYear(datetime.value)
            } else {
                // 当月
                DateTimeUtil.endOfMonth(datetime.value)
            }
        }

    // 加载报销列表
    fun loadList() {
        viewModelScope.launch {
            // Any type other than 0 loads reimbursed bills, so only 0 selects the unreimbursed
            // query.
            if (type.value != 0) {
                list.value = BillRepository.loadReimburse(startTime, endTime)
            } else {
                list.value = BillRepository.loadUnReimburse(startTime, endTime)
            }
        }
    }

    // 加载总报销
    fun loadSum() {
        viewModelScope.launch {
            // The sum uses the same range as the list but ignores type.
            reimburseSum.value = BillRepository.loadReimburseSum(startTime, endTime)
        }
    }
}
