/*
 * Stores a savings plan as a Room table row and as an Android Parcelable, with its amounts, cycle,
 * timing, accounts, sort order and sync and deletion fields; Parcelize generates the parcel code.
 */
package com.calranex.mqjz.database.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * With no tableName given, Room names the table after the class; both timestamps default to
 * construction time, while the sync and deletion fields default to zero.
 */
@Parcelize
@Entity
data class SavingEntity(
    @PrimaryKey var id: String,
    var name: String,
    var resourceName: String,
    var type: Int,
    var cycle: Int,
    var cycleAmount: Double,
    var targetAmount: Double,
    var duration: Int = 0,
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var status: Int = 0, // 计划状态
    var strategy: Int = 2,
    var remark: String? = "", // 备注
    var way: Int = 0,
    var fromAccountId: String? = null,
    var toAccountId: String? = null,
    var sort: Int = 0,
    var userId: String? = "", // 用户ID
    var createTimestamp: Long = System.currentTimeMillis(), // 创建时间
    var updateTimestamp: Long = System.currentTimeMillis(), // 编辑时间
    var syncTimestamp: Long = 0L, // 同步时间
    var deleteTimestamp: Long = 0L, // 删除时间
    var deleted: Int = 0, // 删除
) : Parcelable
