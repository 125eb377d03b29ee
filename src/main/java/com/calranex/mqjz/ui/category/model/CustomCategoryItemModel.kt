/*
 * Describes one custom category, tagged with the section it belongs to.
 */
package com.calranex.mqjz.ui.category.model

data class CustomCategoryItemModel(
    val section: String,
    val type: String,
    val name: String,
    val resourceName: String,
    val color: String
)
