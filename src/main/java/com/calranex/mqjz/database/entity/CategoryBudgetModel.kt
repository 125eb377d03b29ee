/*
 * Pairs a category name with a budget amount, parcelable between Android components.
 */
package com.calranex.mqjz.database.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryBudgetModel(
    val categoryName: String,
    val amount: Double
) : Parcelable
