/*
 * Carries an integer type code and an optional BillEntity, null by default.
 */
package com.calranex.mqjz.event

import com.calranex.mqjz.database.entity.BillEntity

data class BillEvent(val type: Int, val data: BillEntity? = null)
