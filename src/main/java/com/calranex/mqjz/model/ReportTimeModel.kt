/*
 * Wraps a single Long time value in an immutable data class.
 */
package com.calranex.mqjz.model

data class ReportTimeModel(
    val time:Long
)
