/*
 * Room query that loads every AutoBillRegularEntity row with no filter. It is not suspend, so it
 * blocks its caller.
 */
package com.calranex.mqjz.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calranex.base.base.BaseDao
import com.calranex.mqjz.database.entity.AutoBillRegularEntity

@Dao
interface AutoBillRegularDao : BaseDao<AutoBillRegularEntity> {
    @Query("SELECT * FROM AutoBillRegularEntity")
    fun load(): MutableList<AutoBillRegularEntity>
}
