package com.calranex.mqjz.ui.main.statistic.adapter

/**
 * One bar of a trend chart: the day of the month or the month of the year, and its total.
 */
data class StatisticLineItem(
    val name: Int,
    var amount: Float,
)
