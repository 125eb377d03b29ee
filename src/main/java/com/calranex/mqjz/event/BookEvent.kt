/*
 * Carries an integer type code and an optional BookEntity, null by default.
 */
package com.calranex.mqjz.event

import com.calranex.mqjz.database.entity.BookEntity

data class BookEvent(val type: Int, val data: BookEntity? = null)
