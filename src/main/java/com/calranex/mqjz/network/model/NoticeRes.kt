/*
 * Holds one notice record as fourteen read-only properties with no defaults, so every value must
 * be given when it is built; canClose is an Int, not a Boolean.
 */
package com.calranex.mqjz.network.model

data class NoticeRes(
    val id: String,
    val name: String,
    val imgUrl: String,
    val type: String,
    val content: String,
    val relationPage: String,
    val location: String,
    val showType: String,
    val showCount: Int,
    val showSpace: Int,
    val showAfterEnterAppCount: Int,
    val showDelay: Int,
    val canClose: Int,
    val priority: Int,
)
