/*
 * Defines the account row stored by Room, which can also be passed between Android components as a
 * Parcelable.
 */
package com.calranex.mqjz.database.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A new instance takes both timestamps from construction time and syncTimestamp 0, so it compares
 * as updated after its last sync.
 */
@Entity
@Parcelize
data class AccountEntity(
    @PrimaryKey var id: String,
    var name: String,
    var resourceName: String,
    var amount: Double,
    var remark: String,
    var isExclude: Int = 0,
    var isHide: Int = 0,
    var sort: Int = 0,
    var deletable: Int = 1,
    var userId: String? = "",
    var createTimestamp: Long = System.currentTimeMillis(),
    var updateTimestamp: Long = System.currentTimeMillis(),
    var syncTimestamp: Long = 0L,
    var deleteTimestamp: Long = 0,
    var deleted: Int = 0,
) : Parcelable
