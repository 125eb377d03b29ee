/*
 * Expands an iCalendar RRULE string with ical4j into the epoch-millisecond times of its
 * occurrences between a start and an end. When no end is given, the end defaults to ten 365-day
 * years after the start.
 */
package com.calranex.mqjz.util

import net.fortuna.ical4j.model.DateTime
import net.fortuna.ical4j.model.property.RRule

object EventUtil {
    fun generateOccurrences(repeatRule: String, startTimestamp: Long, endTimestamp: Long? = null): List<Long> {
        val recur = RRule(repeatRule).recur
        // Without an end, occurrences are generated for the next ten years
        val occurrences = recur.getDates(
            DateTime(startTimestamp),
            if (endTimestamp == null) {
                DateTime(startTimestamp + 1000L * 60 * 60 * 24 * 365 * 10)
            } else {
                DateTime(endTimestamp)
            },
            null
        )
        return occurrences.map { it.time }.toList()
    }
}
