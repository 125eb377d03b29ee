/*
 * Defines a Room table row for a budget with per-category amounts, made Parcelable by the
 * Parcelize plugin.
 */
package com.calranex.mqjz.database.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calranex.mqjz.model.CategoryBudgetModel
import kotlinx.parcelize.Parcelize

/**
 * Room can store the categoryBudgets list only through a type converter; userId is a val, unlike
 * the other fields.
 */
@Parcelize
@Entity
data class BudgetEntity(
    @PrimaryKey var id:String,
    var amount: Double,
    var categoryBudgets: List<CategoryBudgetModel> = listOf(),
    val userId: String? = "",
    var createTimestamp: Long = System.currentTimeMillis(),
    var updateTimestamp: Long = System.currentTimeMillis(),
    var syncTimestamp: Long = 0, // 同步时间
    var deleteTimestamp: Long = 0,
    var deleted: Int = 0
) : Parcelable
