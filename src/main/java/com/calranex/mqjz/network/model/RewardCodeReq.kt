/*
 * Wraps a single read-only code string, compared by value like any data class.
 */
package com.calranex.mqjz.network.model

data class RewardCodeReq(
    val code: String,
)
