/*
 * Reads PeriodEntity rows through Room queries. Every query filters on the nullable deleted
 * argument, which defaults to 0, except in loadUnSync, where it defaults to null so deleted rows
 * are included. loadUnSync selects rows whose updateTimestamp is at or after their syncTimestamp.
 */
package com.zenvonor.miaoqian.database.period

import H0.BaseDao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface PeriodDao : BaseDao<PeriodEntity> {

    /**
     * With deleted = null, the check ":deleted IS NULL" is true, so every row matches. With
     * deleted = 1, only rows whose deleted column is 1 are returned.
     */
    @Query("SELECT * FROM PeriodEntity WHERE (:deleted IS NULL OR deleted = :deleted)")
    suspend fun load(deleted: Int? = 0): List<PeriodEntity>?

    @Query("SELECT * FROM PeriodEntity WHERE id = :id LIMIT 1")
    suspend fun loadById(id: String): PeriodEntity?

    @Query("SELECT * FROM PeriodEntity WHERE (:deleted IS NULL OR deleted = :deleted) AND bookId = :bookId")
    suspend fun loadByBookId(bookId: String, deleted: Int? = 0): List<PeriodEntity>?

    @Query("SELECT * FROM PeriodEntity WHERE (:deleted IS NULL OR deleted = :deleted) AND accountId = :accountId")
    suspend fun loadByAccountId(accountId: String, deleted: Int? = 0): List<PeriodEntity>?

    @Query("SELECT * FROM PeriodEntity WHERE (:deleted IS NULL OR deleted = :deleted) AND updateTimestamp >= syncTimestamp")
    suspend fun loadUnSync(deleted: Int? = null): List<PeriodEntity>?
}
