package com.calranex.mqjz.model

/**
 * An account type to choose: its label and the resource name AccountRepository maps to an icon.
 */
data class AccountCategoryModel(
    val name: String,
    val resourceName: String
)
