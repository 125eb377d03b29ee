/*
 * Room queries for countdowns, where a row with an empty originCountdownId is a main record and
 * any other row points at its main record's id; the other reads here skip soft-deleted rows.
 */
package com.calranex.mqjz.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calranex.base.base.BaseDao
import com.calranex.mqjz.database.entity.CountdownEntity

@Dao
interface CountdownDao : BaseDao<CountdownEntity> {

    /**
     * 根据 id 查询 CountdownEntity
     */
    @Query("SELECT * FROM CountdownEntity WHERE deleted = 0 AND id = :id")
    suspend fun loadById(id: String): CountdownEntity?

    /**
     * 根据 originCountdownId 查询所有子表
     *
     * PS：originCountdownId 为空表示主表
     */
    @Query("SELECT * FROM CountdownEntity WHERE deleted = 0 AND originCountdownId = :originCountdownId ORDER BY date DESC")
    suspend fun loadByOriginCountdownId(originCountdownId: String): List<CountdownEntity>

    @Query("SELECT * FROM CountdownEntity WHERE deleted = 0")
    suspend fun load(): List<CountdownEntity>

    /**
     * Only main records are picked for sync, and unlike the other reads here, soft-deleted ones
     * are included.
     */
    @Query("SELECT * FROM CountdownEntity WHERE updateTimestamp > syncTimestamp AND originCountdownId = '' ")
    suspend fun loadUnSync(): List<CountdownEntity>

}
