/*
 * Pairs a repeat type string with an on/off status that can change.
 */
package com.calranex.mqjz.model

data class RepeatModel(
    val repeatType:String,
    var status:Boolean
)
