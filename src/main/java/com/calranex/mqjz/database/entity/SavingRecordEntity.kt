/*
 * Room row for one saving record, tying an amount and date to a saving through savingId, with
 * from/to account and bill IDs, sync and delete timestamps, and a soft-delete flag.
 */
package com.calranex.mqjz.database.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Indexing savingId speeds lookups of one saving's records; the table name defaults to the class
 * name.
 */
@Entity(
    indices = [Index("savingId")]
)
/**
 * Parcelize generates Parcelable code from the constructor properties.
 */
@Parcelize
data class SavingRecordEntity(
    @PrimaryKey
    var id: String,
    var savingId: String,
    var amount: Double,
    var date: String,
    var datetime: Long? = 0L,
    var fromAccountId: String = "", // 转出账户ID
    var toAccountId: String = "", // 转入账户ID
    var fromBillId: String = "", // 转出流水ID
    var toBillId: String = "", // 转入流水ID
    var remark: String? = "",
    var status: Int = 0,
    var userId: String? = "",
    var createTimestamp: Long = System.currentTimeMillis(),
    var updateTimestamp: Long = System.currentTimeMillis(),
    var syncTimestamp: Long = 0L,
    var deleteTimestamp: Long = 0L,
    var deleted: Int = 0 // 是否被逻辑删除
) : Parcelable
