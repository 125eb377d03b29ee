/*
 * Defines a Room table row for a bill with a repeat rule, start time and end settings, plus
 * run-tracking and sync fields, and makes it Parcelable so it can be passed between Android
 * components.
 */
package com.calranex.mqjz.database.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * The indices on accountId and bookId let Room queries that filter on those columns avoid full
 * table scans.
 */
@Parcelize
@Entity(
    indices = [
        Index(value = ["accountId"]), Index(value = ["bookId"])
    ]
)
/**
 * New rows need only the bill and schedule values: counters, status and sync fields default to
 * zero, and both timestamps default to the moment of construction.
 */
data class PeriodEntity(
    @PrimaryKey
    var id: String,
    var billType: Int,
    var billCategoryId: String,
    var billCategoryType: String,
    var bookId: String,
    var accountId: String,
    var amount: Double,
    var remark: String,
    var repeatType: Int,
    var repeatValue: Int,
    var lastMonthDay: Boolean,
    var startTime: Long,
    var endType: Int,
    var endValue: Long,
    var lastRecordTimestamp: Long = 0,
    var runCount: Int = 0,
    var status: Int = 0,
    var userId: String? = "",
    var createTimestamp: Long = System.currentTimeMillis(),
    var updateTimestamp: Long = System.currentTimeMillis(),
    var syncTimestamp: Long = 0,
    var deleteTimestamp: Long = 0,
    var deleted: Int = 0,
) : Parcelable
