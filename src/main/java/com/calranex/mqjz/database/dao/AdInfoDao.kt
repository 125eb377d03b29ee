/*
 * Room query that returns every AdInfoEntity row. It is not suspend, so it blocks the thread that
 * calls it.
 */
package com.calranex.mqjz.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calranex.base.base.BaseDao
import com.calranex.mqjz.database.entity.AdInfoEntity

@Dao
interface AdInfoDao : BaseDao<AdInfoEntity> {
    @Query("SELECT * FROM AdInfoEntity")
    fun load(): MutableList<AdInfoEntity>
}
