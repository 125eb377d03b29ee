/*
 * Room queries over BookEntity: live books in sort order, one book by id, soft deletions that were
 * never synced, and rows whose updateTimestamp is past syncTimestamp.
 */
package com.calranex.mqjz.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calranex.base.base.BaseDao
import com.calranex.mqjz.database.entity.BookEntity

/**
 * 功能描述：账本DAO
 */
@Dao
interface BookDao : BaseDao<BookEntity> {
    @Query("SELECT * FROM BookEntity WHERE deleted = 0 ORDER BY sort")
    suspend fun load(): MutableList<BookEntity>

    @Query("SELECT * FROM BookEntity WHERE deleted = 1 AND syncTimestamp = 0")
    suspend fun loadInvalid(): MutableList<BookEntity>

    /**
     * There is no deleted filter, so a soft-deleted book is still returned.
     */
    @Query("SELECT * FROM BookEntity WHERE id = :id LIMIT 1")
    suspend fun loadById(id: String): BookEntity?

    @Query("SELECT * FROM BookEntity WHERE updateTimestamp > syncTimestamp")
    suspend fun loadUnSync(): MutableList<BookEntity>
}
