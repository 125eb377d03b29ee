/*
 * Holds one calendar event with every field as text, and only rRule and duration are nullable,
 * defaulting to empty.
 */
package com.calranex.mqjz.util

data class CalenderDataStruct(
    val eventId: String,
    val eventTitle: String,
    val startTime: String,
    val endTime: String,
    val description: String,
    val location: String,
    val allDay: String,
    val week: String,
    val rRule: String? = "",
    val duration: String? = ""
)
