/*
 * Room queries for categories, where deletion is a deleted flag and sync state comes from
 * comparing updateTimestamp with syncTimestamp; inserts and updates come from BaseDao.
 */
package com.calranex.mqjz.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calranex.base.base.BaseDao
import com.calranex.mqjz.database.entity.CategoryEntity

@Dao
interface CategoryDao : BaseDao<CategoryEntity> {

    /**
     * Unlike load, the lookups by id, keyword and name do not filter out soft-deleted rows.
     */
    @Query("SELECT * FROM CategoryEntity WHERE id = :id LIMIT 1")
    suspend fun loadById(id: String): CategoryEntity?

    @Query("SELECT * FROM CategoryEntity WHERE name LIKE :keyword OR resourceName LIKE :keyword")
    suspend fun loadByKeyword(keyword: String): CategoryEntity?

    @Query("SELECT * FROM CategoryEntity WHERE name = :name LIMIT 1")
    suspend fun loadByName(name: String): CategoryEntity?

    @Query("SELECT * FROM CategoryEntity WHERE deleted = 0 ORDER BY sort")
    suspend fun load(): List<CategoryEntity>

    /**
     * These are rows marked deleted whose syncTimestamp is still 0, meaning they were never
     * synced.
     */
    @Query("SELECT * FROM CategoryEntity WHERE deleted = 1 AND syncTimestamp = 0")
    suspend fun loadInvalid(): List<CategoryEntity>

    @Query("SELECT * FROM CategoryEntity WHERE updateTimestamp > syncTimestamp")
    suspend fun loadUnSync(): List<CategoryEntity>
}
