/*
 * Room queries over AccountEntity that list live accounts in sort order, fetch one account by id,
 * and find rows that sync has not yet handled. Other operations come from BaseDao.
 */
package com.calranex.mqjz.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calranex.base.base.BaseDao
import com.calranex.mqjz.database.entity.AccountEntity

@Dao
interface AccountDao : BaseDao<AccountEntity> {
    @Query("SELECT * FROM AccountEntity WHERE deleted = 0 ORDER BY sort")
    suspend fun load(): MutableList<AccountEntity>

    /**
     * There is no deleted filter here, so a soft-deleted account is still returned.
     */
    @Query("SELECT * FROM AccountEntity WHERE id = :id LIMIT 1")
    suspend fun loadById(id: String): AccountEntity?

    @Query("SELECT * FROM AccountEntity WHERE deleted = 0 AND isExclude == 1")
    suspend fun loadExclude(): List<AccountEntity>

    /**
     * A row is pending once updateTimestamp passes syncTimestamp, and soft-deleted rows are
     * included.
     */
    @Query("SELECT * FROM AccountEntity WHERE updateTimestamp > syncTimestamp")
    suspend fun loadUnSync(): MutableList<AccountEntity>

    @Query("SELECT * FROM AccountEntity WHERE deleted = 1 AND syncTimestamp = 0")
    suspend fun loadInvalid(): MutableList<AccountEntity>
}
