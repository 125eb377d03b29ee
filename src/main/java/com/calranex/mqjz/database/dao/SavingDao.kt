/*
 * Room queries for savings, where the reads by id, status or for all rows skip soft-deleted
 * entries and loadUnSync picks rows updated after their last sync.
 */
package com.calranex.mqjz.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calranex.base.base.BaseDao
import com.calranex.mqjz.database.entity.SavingEntity

@Dao
interface SavingDao : BaseDao<SavingEntity> {

    @Query("SELECT * FROM SavingEntity WHERE deleted = 0 AND id = :id")
    suspend fun loadById(id: String): SavingEntity?

    @Query("SELECT * FROM SavingEntity WHERE deleted = 0 AND status = :status ORDER BY sort")
    suspend fun loadByStatus(status: Int): List<SavingEntity>

    /**
     * The rows come back unordered, unlike loadByStatus, which sorts by sort.
     */
    @Query("SELECT * FROM SavingEntity WHERE deleted = 0")
    suspend fun load(): List<SavingEntity>

    @Query("SELECT * FROM SavingEntity WHERE updateTimestamp > syncTimestamp")
    suspend fun loadUnSync(): List<SavingEntity>

}
