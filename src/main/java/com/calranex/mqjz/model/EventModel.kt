/*
 * Holds one event's data; only title and dtStart have no defaults, so callers must supply them.
 */
package com.calranex.mqjz.model

data class EventModel(
    val title: String,
    var eventLocation: String = "来自喵钱记账的提醒",
    var description: String = "喵钱记账，你的账单管家",
    var dtStart: Long,
    var dtEnd: Long? = null,
    var duration: String = "P0S",
    var allDay: Int = 0,
    var rRule: String = ""
)
