/*
 * Room queries for the records of a saving, linked by savingId; the reads skip soft-deleted
 * records, and loadSumBySavingId aggregates them into a SavingSumEntity.
 */
package com.calranex.mqjz.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calranex.base.base.BaseDao
import com.calranex.mqjz.database.entity.SavingRecordEntity
import com.calranex.mqjz.database.entity.SavingSumEntity

@Dao
interface SavingRecordDao : BaseDao<SavingRecordEntity> {

    @Query("SELECT * FROM SavingRecordEntity WHERE deleted = 0 AND id = :id")
    suspend fun loadById(id: String): SavingRecordEntity?

    @Query("SELECT * FROM SavingRecordEntity WHERE deleted = 0 AND savingId = :savingId")
    suspend fun loadBySavingId(savingId: String): List<SavingRecordEntity>


    /**
     * Not a suspend function, so it runs on the calling thread; with no matching records, count is
     * 0 and the SQL sum yields NULL.
     */
    @Query("SELECT count(1) as count, sum(amount) as amount FROM SavingRecordEntity WHERE deleted = 0 AND savingId = :savingId")
    fun loadSumBySavingId(savingId: String): SavingSumEntity

    @Query("SELECT * FROM SavingRecordEntity WHERE updateTimestamp > syncTimestamp")
    suspend fun loadUnSync(): List<SavingRecordEntity>
}
