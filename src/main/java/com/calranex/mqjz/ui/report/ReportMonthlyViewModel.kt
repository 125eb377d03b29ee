/*
 * Holds the current book's bills for a time range in a StateFlow that starts as null. loadBillList
 * runs the repository query in viewModelScope and publishes the result for the activity's
 * collector to render.
 */
package com.calranex.mqjz.ui.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.manager.SpManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ReportMonthlyViewModel : ViewModel() {

    val billList: MutableStateFlow<List<BillEntity>?> = MutableStateFlow(null)

    // 当前账本的月度账单
    fun loadBillList(startTime: Long, endTime: Long) {
        viewModelScope.launch {
            billList.value = BillRepository.loadReportMonthly(startTime, endTime, listOf(SpManager.bookId))
        }
    }
}
