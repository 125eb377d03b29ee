package com.calranex.mqjz.model

/**
 * A book icon to choose when adding a book: its label and the resource name BookRepository maps.
 */
data class BookCategoryModel(
    val name: String,
    val resourceName: String
)
