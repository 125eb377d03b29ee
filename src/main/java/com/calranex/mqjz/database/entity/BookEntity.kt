/*
 * Defines a Room table row for a book, made Parcelable by the Parcelize plugin.
 */
package com.calranex.mqjz.database.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Flags are Ints defaulting to 0 or 1; create and update timestamps take construction time, while
 * syncTimestamp starts at 0.
 */
@Parcelize
@Entity
data class BookEntity(
    @PrimaryKey var id: String,
    var name: String,
    var resourceName: String,
    var remark: String,
    var isHide: Int = 0,
    var sort: Int = 0,
    var deletable: Int = 1,
    var categoryConfig: String? = "",
    var userId: String? = "",
    var startDay: Int? = 1,
    var createTimestamp: Long = System.currentTimeMillis(),
    var updateTimestamp: Long = System.currentTimeMillis(),
    var syncTimestamp: Long = 0, // 同步时间
    var deleteTimestamp: Long = 0,
    var deleted: Int = 0
) : Parcelable
