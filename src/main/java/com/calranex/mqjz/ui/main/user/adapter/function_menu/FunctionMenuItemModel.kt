/*
 * Immutable pairing of a title with an integer icon resource value.
 */
package com.calranex.mqjz.ui.main.user.adapter.function_menu

data class FunctionMenuItemModel(
    val title: String,
    val iconResource: Int,
)
