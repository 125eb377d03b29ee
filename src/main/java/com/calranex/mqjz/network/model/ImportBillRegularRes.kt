/*
 * Named rule record pairing match and analyze strings with an enable flag.
 */
package com.calranex.mqjz.network.model

data class ImportBillRegularRes(
    val name: String,
    val match: String,
    val analyze: String,
    val enable: Boolean
)
