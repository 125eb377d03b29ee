/*
 * Room access for PropertyEntity rows: one lookup by id, and a time-range query whose two bounds
 * are both exclusive.
 */
package com.zenvonor.miaoqian.database.property

import base.BaseDao
import androidx.room.Dao
import androidx.room.Query

@Dao
interface PropertyDao:BaseDao<PropertyEntity> {

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM PropertyEntity WHERE id = :id LIMIT 1")
    suspend fun loadById(id: String): PropertyEntity?

    @Query("SELECT * FROM PropertyEntity WHERE timestamp > :startTime AND timestamp < :endTime")
    suspend fun loadBetweenTimes(startTime: Long, endTime: Long): List<PropertyEntity>
}
