/*
 * Holds one read-only record with string ids and content and Long create and update times.
 */
package com.calranex.mqjz.network.model

data class SyncGetRes(
    val id: String,
    val userId: String,
    val type: String,
    val dataId: String,
    val content: String,
    val createTime: Long,
    val updateTime: Long,
)
