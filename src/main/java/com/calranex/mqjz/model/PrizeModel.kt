/*
 * Holds one prize's fields; coin defaults to 0 when not given.
 */
package com.calranex.mqjz.model

data class PrizeModel(
    val id:String, val type:String, val lockType:String,
    val name:String, val description:String,
    val resourceId:Int, val coin:Int = 0
)
