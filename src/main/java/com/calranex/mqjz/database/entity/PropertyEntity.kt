/*
 * Stores one timestamped amount per account as a Room row that can also be passed between Android
 * components as a Parcelable.
 */
package com.calranex.mqjz.database.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Each constructor call stamps createTimestamp and updateTimestamp with the current time;
 * syncTimestamp, deleteTimestamp and deleted start at 0.
 */
@Parcelize
@Entity
data class PropertyEntity constructor(
    @PrimaryKey var id: String,
    var accountId: String,
    var timestamp: Long,
    var amount: Double,
    var userId: String? = "", // 用户Id
    var createTimestamp: Long = System.currentTimeMillis(), // 创建时间
    var updateTimestamp: Long = System.currentTimeMillis(), // 最后修改时间
    var syncTimestamp: Long = 0, // 同步时间
    var deleteTimestamp: Long = 0, // 删除时间
    var deleted: Int = 0,
) : Parcelable
