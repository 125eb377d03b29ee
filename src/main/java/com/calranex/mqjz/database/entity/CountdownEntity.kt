package com.calranex.mqjz.database.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calranex.mqjz.constant.CountdownType
import kotlinx.parcelize.Parcelize

/**
 * A countdown day. A repeating lunar countdown is stored as a main row (empty originCountdownId)
 * and child rows that point at it; eventId is the system calendar event, when one was written.
 */
@Parcelize
@Entity
data class CountdownEntity(
    @PrimaryKey var id: String,
    var eventId: Long? = null,
    var title: String,
    var date: Long,
    var type: CountdownType,
    var reminderList: List<String> = emptyList(),
    var repeatType: String,
    var repeatRule: String? = null,
    var isPinned: Boolean = false,
    var isLunar: Boolean = false,
    var description: String? = null,
    var originCountdownId: String = "",
    var userId: String? = "", // 用户ID
    var createTimestamp: Long = System.currentTimeMillis(), // 创建时间
    var updateTimestamp: Long = System.currentTimeMillis(), // 编辑时间
    var syncTimestamp: Long = 0L, // 同步时间
    var deleteTimestamp: Long = 0L, // 删除时间
    var deleted: Int = 0, // 删除
) : Parcelable
