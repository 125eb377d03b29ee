/*
 * Category totals of amount and count; categoryId may be null.
 */
package com.calranex.mqjz.database.entity

data class CategoryRankSumEntity(
    val categoryId: String? = "",
    val amount: Double = 0.0,
    val count: Int = 0
)
