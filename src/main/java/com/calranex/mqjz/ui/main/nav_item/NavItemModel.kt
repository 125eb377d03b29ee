package com.calranex.mqjz.ui.main.nav_item

/**
 * One tab of the main screen's nav bar: its page index, label and icon.
 */
data class NavItemModel(
    val id: Int,
    val label: String,
    val iconResource: Int,
)
