/*
 * Request body naming the user, the record type and the record id to remove.
 */
package com.calranex.mqjz.network.model

data class SyncRemoveReq(
    val userId: String, val type: String, val dataId: String
)
