/*
 * Room queries for property rows: a time-window read, an id lookup that includes soft-deleted
 * rows, and rows changed since their last sync.
 */
package com.calranex.mqjz.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calranex.base.base.BaseDao
import com.calranex.mqjz.database.entity.PropertyEntity

@Dao
interface PropertyDao : BaseDao<PropertyEntity> {
    /**
     * Both bounds are exclusive, so with 100 and 200, rows stamped exactly 100 or 200 are left
     * out.
     */
    @Query("SELECT * FROM PropertyEntity WHERE deleted = 0 AND timestamp > :startTime AND timestamp < :endTime")
    suspend fun loadBetweenTimes(startTime: Long, endTime: Long): List<PropertyEntity>

    @Query("SELECT * FROM PropertyEntity WHERE id = :id LIMIT 1")
    suspend fun loadById(id: String): PropertyEntity?

    @Query("SELECT * FROM PropertyEntity WHERE updateTimestamp > syncTimestamp")
    suspend fun loadUnSync(): List<PropertyEntity>?
}
