package com.calranex.mqjz.database.entity

/**
 * Pairs a type code with its summed amount and record count.
 */
data class BillTypeSumEntity(
    val type: Int,
    val amount: Double,
    val count: Int
)
