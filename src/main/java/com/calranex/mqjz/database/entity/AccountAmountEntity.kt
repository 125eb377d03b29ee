/*
 * Plain holder that pairs an account id with one amount and has no Room table annotation.
 */
package com.calranex.mqjz.database.entity

data class AccountAmountEntity(
    val accountId: String,
    val amount: Double
)
