package com.calranex.mqjz.ui.main.statistic.adapter

/**
 * What the trend section draws: bill type (0 expense, 1 income), time zone, selected time, the
 * books counted and one item per bar.
 */
data class StatisticLineModel(
    val type: Int,
    val timeZone: Int,
    val datetime: Long,
    val bookIds: List<String>,
    val list: List<StatisticLineItem>,
)
