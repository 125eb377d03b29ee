/*
 * Keeps report events in Room through three suspend DAO calls on Dispatchers.IO: insert adds one,
 * load reads them all, and destroy removes a row outright.
 */
package com.calranex.mqjz.database.repository

import com.calranex.mqjz.database.AppDatabase
import com.calranex.mqjz.database.entity.ReportEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 本地保存、等待上报的统计事件
 */
object ReportRepository {
    private val dao = AppDatabase.getInstance().reportDao()

    suspend fun insert(item: ReportEntity) = withContext(Dispatchers.IO) { dao.insert(item) }

    suspend fun load() = withContext(Dispatchers.IO) { dao.load() }

    suspend fun destroy(item: ReportEntity) = withContext(Dispatchers.IO) { dao.delete(item) }
}
