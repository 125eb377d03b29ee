package com.calranex.mqjz.network.model

/**
 * content is the record as JSON (or a plain value for STORE); dataId comes from createDataID.
 */
data class SyncSubmitReq(
    val userId: String, val type: String, val dataId: String, val content: String
)
