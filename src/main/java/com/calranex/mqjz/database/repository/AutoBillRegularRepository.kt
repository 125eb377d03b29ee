/*
 * Wraps the AutoBillRegularDao from AppDatabase and runs every insert and load on the IO
 * dispatcher, so callers can suspend from any thread.
 */
package com.calranex.mqjz.database.repository

import com.calranex.mqjz.database.AppDatabase
import com.calranex.mqjz.database.dao.AutoBillRegularDao
import com.calranex.mqjz.database.entity.AutoBillRegularEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AutoBillRegularRepository {

    /**
     * Fetched once, when the object is first used, so the database instance must be available by
     * then.
     */
    private val dao: AutoBillRegularDao = AppDatabase.getInstance().autoBillRegularDao()

    suspend fun insert(item: AutoBillRegularEntity): Long =
            withContext(Dispatchers.IO) { dao.insert(item) }

    /**
     * The explicit Unit type discards whatever the batch insert returns.
     */
    suspend fun insert(items: List<AutoBillRegularEntity>) =
            withContext<Unit>(Dispatchers.IO) { dao.insert(items) }

    suspend fun load(): List<AutoBillRegularEntity> = withContext(Dispatchers.IO) {
        dao.load()
    }

}
