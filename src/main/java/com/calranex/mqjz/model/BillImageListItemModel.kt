package com.calranex.mqjz.model

import com.calranex.mqjz.database.entity.BillTypeSumEntity

/**
 * 账单相册中的一天：日期、当日支出和收入合计、当日的图片
 */
data class BillImageListItemModel(
    val datetime: String,
    val sumExpense: BillTypeSumEntity,
    val sumIncome: BillTypeSumEntity,
    val imageList: List<BillImageItemModel>
)
