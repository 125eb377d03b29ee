/*
 * Immutable pair of a name string and a unit string.
 */
package com.calranex.mqjz.ui.setting.adapter

data class AmountUnitModel(
    val name: String,
    val unit: String,
)
