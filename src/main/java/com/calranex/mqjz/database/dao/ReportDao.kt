/*
 * Room access to report rows, where load returns every row with no deleted filter or ordering.
 */
package com.calranex.mqjz.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calranex.base.base.BaseDao
import com.calranex.mqjz.database.entity.ReportEntity

@Dao
interface ReportDao : BaseDao<ReportEntity> {

    @Query("SELECT * FROM ReportEntity")
    suspend fun load(): List<ReportEntity>

}
