package com.calranex.mqjz.model

import com.calranex.mqjz.constant.CountdownType

/**
 * A row of the countdown type picker; selected is var so the picker can mark the current type.
 */
data class CountdownTypeModel(val type: CountdownType, var selected: Boolean, val description: String)
