/*
 * Room table row that links a category, a book and an account under a string id.
 */
package com.calranex.mqjz.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Both timestamp defaults read the clock each time an object is built, while the sync and delete
 * fields start at 0.
 */
@Entity
data class AutoBillPresetEntity(
    @PrimaryKey
    var id: String,
    var categoryId: String,
    var categoryType: String,
    var bookId: String,
    var accountId: String,
    var userId: String? = "",
    var createTimestamp: Long = System.currentTimeMillis(),
    var updateTimestamp: Long = System.currentTimeMillis(),
    var syncTimestamp: Long = 0,
    var deleteTimestamp: Long = 0,
    var deleted: Int = 0
)
