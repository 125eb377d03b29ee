/*
 * Pairs a record count, which defaults to zero, with a summed Double amount.
 */
package com.calranex.mqjz.database.entity

data class SavingSumEntity(
    val count: Int = 0,
    val amount: Double
)
