/*
 * Immutable value holding a title, content text and an integer color.
 */
package com.calranex.mqjz.ui.main.user.adapter.equity_item

data class EquityModel(
    val title: String,
    val content: String,
    val color: Int,
)
