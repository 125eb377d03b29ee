/*
 * Carries an integer type code and an optional AccountEntity, null by default.
 */
package com.calranex.mqjz.event

import com.calranex.mqjz.database.entity.AccountEntity

data class AccountEvent(val type: Int, val data: AccountEntity? = null)
