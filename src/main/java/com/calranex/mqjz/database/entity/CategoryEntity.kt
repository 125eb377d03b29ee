/*
 * Describes one bill category stored by Room and passable as a Parcelable, carrying display,
 * ordering and sync metadata.
 */
package com.calranex.mqjz.database.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Room keys the table on id; deletable, enable and deleted are Int flags, and both create and
 * update timestamps default to construction time.
 */
@Entity
@Parcelize
data class CategoryEntity(
    @PrimaryKey
    var id: String,
    var billType: Int,
    var categoryType: String,
    var name: String,
    var resourceName: String,
    var from: String,//from 来自哪里
    var level: Int = 1,
    var color: String = "#FF000000",
    var sort: Int = 0,
    var deletable: Int = 1,//1可删除 0不可删除
    var enable: Int = 1,//1启用 0停用
    var userId: String? = "",
    var createTimestamp: Long = System.currentTimeMillis(),//时间戳
    var updateTimestamp: Long = System.currentTimeMillis(),//时间戳
    var syncTimestamp: Long = 0,//时间戳
    var deleteTimestamp: Long = 0,//时间戳
    var deleted: Int = 0
) :
    Parcelable
