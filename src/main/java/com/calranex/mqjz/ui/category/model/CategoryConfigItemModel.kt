/*
 * Config entry for one category, holding its id, sort value and enable value.
 */
package com.calranex.mqjz.ui.category.model

data class CategoryConfigItemModel(
    val id: String,
    val sort: Int,
    val enable: Int
)
