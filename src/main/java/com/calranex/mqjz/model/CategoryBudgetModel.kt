package com.calranex.mqjz.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 类目预算实体类 - 用于存储单个类目的预算信息
 *
 * @property categoryName 类目名称
 * @property amount 预算金额
 */
@Parcelize
data class CategoryBudgetModel(
    val categoryName: String,
    val amount: Double
) : Parcelable
