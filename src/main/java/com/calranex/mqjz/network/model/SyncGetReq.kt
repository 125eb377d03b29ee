/*
 * Groups a user id, a type and a Long update time, all read-only and all required.
 */
package com.calranex.mqjz.network.model

data class SyncGetReq(
    val userId: String, val type: String, val updateTime: Long
)
