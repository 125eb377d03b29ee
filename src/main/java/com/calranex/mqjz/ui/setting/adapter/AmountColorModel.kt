/*
 * Immutable wrapper around a single integer color, compared by value.
 */
package com.calranex.mqjz.ui.setting.adapter

data class AmountColorModel(
    val color: Int,
)
