/*
 * Records award and finish counts per task type for one date string, each count defaulting to
 * zero.
 */
package com.calranex.mqjz.model

data class TaskProgressModel(
    val date:String,
    val billAwardCount: Int = 0,
    val billFinishCount: Int = 0,
    val gameAwardCount: Int = 0,
    val gameFinishCount: Int = 0,
    val shareAwardCount: Int = 0,
    val shareFinishCount: Int = 0,
    val adAwardCount: Int = 0,
    val adFinishCount: Int = 0,
    val vipAwardCount: Int = 0,
    val vipFinishCount: Int = 0
)
