/*
 * Room table of ad settings rows, keyed by a string id, with an index on key and a descending
 * index on time. Every property has an initial value, so Room can build a row with the no-argument
 * constructor and then set each column.
 */
package com.calranex.mqjz.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    indices = [Index("key"), Index(
        value = ["time"],
        orders = [Index.Order.DESC]
    )]
)
class AdInfoEntity {
    @PrimaryKey
    var id = ""
    var key = ""
    var name = ""
    var description: String? = null
    var show = false
    var freeTime: Long = 0
    var codeId = ""
    var codeIdGdt = ""
    var codeIdBaidu: String = ""
    var showInterval: Long = 0
    var preloadInterval: Long = 0
    var csjWeight = 0
    var gdtWeight = 0
    var baiduWeight = 0
    var maxShowCount = 0
    var updateTime: Long = 0
    var time: Long = 0
    /**
     * The defaultValue settings put SQL DEFAULT clauses into the table schema, so rows written
     * without these columns get an empty string, "default" or 0.
     */
    @ColumnInfo(defaultValue = "")
    var adDescription: String? = null

    @ColumnInfo(defaultValue = "default")
    var adType = "default"

    @ColumnInfo(defaultValue = "0")
    var rewardDurationTime = 0L
}
