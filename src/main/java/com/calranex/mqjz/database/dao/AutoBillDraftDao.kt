package com.calranex.mqjz.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calranex.base.base.BaseDao
import com.calranex.mqjz.database.entity.AutoBillDraftEntity
import com.calranex.mqjz.database.entity.AutoBillPresetEntity

/**
 * The type parameter is the draft entity, but both queries read the preset table.
 */
@Dao
interface AutoBillDraftDao : BaseDao<AutoBillDraftEntity> {
    /**
     * Returns preset rows, not drafts.
     */
    @Query("SELECT * FROM AutoBillPresetEntity")
    suspend fun load(): List<AutoBillPresetEntity>?

    @Query("SELECT * FROM AutoBillPresetEntity WHERE id = :id LIMIT 1")
    suspend fun loadById(id: String): AutoBillPresetEntity?
}
