package com.calranex.mqjz.ui.report

import androidx.lifecycle.ViewModel
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.CategoryRankEntity
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the same state as the yearly report, but its loaders leave every value null.
 */
class ReportYearlyViewModel : ViewModel() {

    // 年度账单数据
    val billList = MutableStateFlow<List<BillEntity>?>(null)

    // 年度收入/支出柱形图
    val barList = MutableStateFlow<List<Float>?>(null)

    // 年度账单排行榜
    val billRankList = MutableStateFlow<List<BillEntity>?>(null)

    // 年度分类排行榜
    val rankList = MutableStateFlow<List<CategoryRankEntity>?>(null)


    fun loadBillList(startTime: Long, endTime: Long, billType: Int) {

    }

    fun loadRankList(startTime: Long, endTime: Long, billType: Int) {

    }

}
