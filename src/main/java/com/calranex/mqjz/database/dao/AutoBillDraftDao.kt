/*
 * Room lookups for AutoBillDraftEntity: all drafts, or one draft by id. Both are suspend, and
 * neither checks a deleted flag.
 */
package com.calranex.mqjz.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calranex.base.base.BaseDao
import com.calranex.mqjz.database.entity.AutoBillDraftEntity

@Dao
interface AutoBillDraftDao : BaseDao<AutoBillDraftEntity> {
    @Query("SELECT * FROM AutoBillDraftEntity")
    suspend fun load(): List<AutoBillDraftEntity>?

    @Query("SELECT * FROM AutoBillDraftEntity WHERE id = :id LIMIT 1")
    suspend fun loadById(id: String): AutoBillDraftEntity?
}
