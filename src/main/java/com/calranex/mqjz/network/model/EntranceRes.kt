/*
 * Carries one entrance record from a network response: required display and routing strings and a
 * sort order, while the other fields get Kotlin defaults of empty text, zero times and true flags.
 */
package com.calranex.mqjz.network.model

data class EntranceRes(
    val name: String,
    val resource: String,
    val position: String,
    val viewType: String,
    val destination: String,

    val url: String = "",
    val sort: Int,
    val remark: String = "",
    val intervalTime: Long = 0,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val newUserTime: Long = 0,
    val onlyMember: Boolean = true,
    val closeable: Boolean = true,
    val enable: Boolean = true
)
