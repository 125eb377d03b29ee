package com.calranex.mqjz.ui.report

import androidx.lifecycle.ViewModel
import com.calranex.mqjz.database.entity.BillEntity
import kotlinx.coroutines.flow.MutableStateFlow

class ReportMonthlyViewModel : ViewModel() {

    /**
     * This starts as null so the collector skips drawing until a list is set.
     */
    val billList: MutableStateFlow<List<BillEntity>?> = MutableStateFlow(null)

    // 空实现，不加载数据
    fun loadBillList(startTime: Long, endTime: Long) {
    }
}
