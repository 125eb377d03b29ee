/*
 * Holds a name and a price, both kept as strings.
 */
package com.calranex.mqjz.model

data class RechargeModel(val name: String, val price: String)
