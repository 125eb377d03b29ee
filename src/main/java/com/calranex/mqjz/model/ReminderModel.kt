/*
 * Holds a reminder's type, its description and a count of minutes.
 */
package com.calranex.mqjz.model

data class ReminderModel(val type: String, val description: String, val minutes: Int)
