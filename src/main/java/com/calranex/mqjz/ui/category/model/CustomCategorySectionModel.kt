/*
 * Named section that groups custom category items in a mutable list.
 */
package com.calranex.mqjz.ui.category.model

data class CustomCategorySectionModel(
    val name: String,
    val list: MutableList<CustomCategoryItemModel>
)
