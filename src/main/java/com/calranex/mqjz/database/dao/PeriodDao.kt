/*
 * Room queries for period entries by id, book or account; the list reads drop soft-deleted rows,
 * while loadById and loadUnSync do not.
 */
package com.calranex.mqjz.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calranex.base.base.BaseDao
import com.calranex.mqjz.database.entity.PeriodEntity

@Dao
interface PeriodDao : BaseDao<PeriodEntity> {
    @Query("SELECT * FROM PeriodEntity WHERE id = :id LIMIT 1")
    suspend fun loadById(id: String): PeriodEntity?

    @Query("SELECT * FROM PeriodEntity WHERE deleted = 0")
    suspend fun load(): List<PeriodEntity>

    @Query("SELECT * FROM PeriodEntity WHERE deleted = 0 AND bookId = :bookId")
    suspend fun loadByBookId(bookId: String): List<PeriodEntity>

    @Query("SELECT * FROM PeriodEntity WHERE deleted = 0 AND accountId = :accountId")
    suspend fun loadByAccountId(accountId: String): List<PeriodEntity>

    /**
     * Picks rows edited after their last sync, such as updateTimestamp 500 against syncTimestamp
     * 300, including soft-deleted rows.
     */
    @Query("SELECT * FROM PeriodEntity WHERE updateTimestamp > syncTimestamp")
    suspend fun loadUnSync(): List<PeriodEntity>
}
