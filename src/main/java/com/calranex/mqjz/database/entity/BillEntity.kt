/*
 * Defines the stored bill record, which can be passed as a Parcelable, with indexes on the
 * soft-delete flag, exclusion flag, book, account and newest-first datetime. It also carries a
 * selection flag for the UI and a check for whether the bill can be edited.
 */
package com.calranex.mqjz.database.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    indices = [Index("deleted"), Index("isExclude"), Index("bookId"), Index("accountId"),
        Index("datetime", orders = [Index.Order.DESC])]
)
/**
 * Omitted creation and update timestamps take the time the object is built, while sync and delete
 * timestamps start at 0.
 */
data class BillEntity constructor(
    @PrimaryKey var id: String,
    var type: Int,
    var amount: Double,
    var datetime: Long,
    var remark: String,
    var categoryId: String,
    var categoryType: String,
    var bookId: String,
    var accountId: String,
    var recordType: Int = 0,
    var isExclude: Int = 0,
    var label: List<String> = listOf(),
    val images: List<String> = listOf(),

    var isReimburse: Int = 0,
    var reimburseAmount: Double = 0.0,
    var reimburseOriginBillId: String = "",

    var coupon: Double? = 0.0,

    var isRefund: Int? = 0,
    var refundAmount: Double? = 0.0,

    var userId: String? = "",
    var transferAccountId: String? = "",

    var createTimestamp: Long = System.currentTimeMillis(),
    var updateTimestamp: Long = System.currentTimeMillis(),
    var syncTimestamp: Long = 0,
    var deleteTimestamp: Long = 0,
    var deleted: Int = 0,

) : Parcelable {
    @IgnoredOnParcel
    var checked: Boolean = false

    // Reimbursed bills, reimbursement records and bills without a book are not editable
    fun getDisable(): Boolean {
        // All three conditions are checked. For example, isReimburse 1 with reimburseAmount 0.0,
        // an empty reimburseOriginBillId and a non-empty bookId returns false.
        return (isReimburse == 1 && reimburseAmount > 0.0) or reimburseOriginBillId.isNotEmpty() or bookId.isEmpty()
    }
}
