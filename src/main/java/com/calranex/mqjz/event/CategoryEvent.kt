/*
 * Carries an integer type code and an optional CategoryEntity, null by default.
 */
package com.calranex.mqjz.event

import com.calranex.mqjz.database.entity.CategoryEntity

data class CategoryEvent(val type: Int, val data: CategoryEntity? = null)
