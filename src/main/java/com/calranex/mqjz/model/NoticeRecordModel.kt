package com.calranex.mqjz.model

/**
 * 在某一时间展示次数和最后一次显示时间
 */
data class NoticeRecordModel(
    val id: String,
    var showCount: Int,
    var lastShowTime: Long
)
