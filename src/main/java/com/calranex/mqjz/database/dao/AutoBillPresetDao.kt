/*
 * Room lookup of one AutoBillPresetEntity by id, which returns null when no row has that id.
 */
package com.calranex.mqjz.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calranex.base.base.BaseDao
import com.calranex.mqjz.database.entity.AutoBillPresetEntity

@Dao
interface AutoBillPresetDao : BaseDao<AutoBillPresetEntity> {
    @Query("SELECT * FROM AutoBillPresetEntity WHERE id = :id LIMIT 1")
    suspend fun loadById(id: String): AutoBillPresetEntity?
}
