/*
 * Room table row that stores a type, an amount, a datetime, a remark, and category, book and
 * account ids under a string id the caller supplies.
 */
package com.calranex.mqjz.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AutoBillDraftEntity(
    @PrimaryKey
    var id: String,
    var type: Int,
    var amount: Double,
    var datetime: Long,
    var remark: String,
    var categoryId: String,
    var categoryType: String,
    var bookId: String,
    var accountId: String,
    var hasHandle: Int = 0
)
