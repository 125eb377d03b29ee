/*
 * Wraps the auto bill preset DAO: insert runs on the IO dispatcher, while loadById calls the DAO
 * in the caller's own coroutine context.
 */
package com.calranex.mqjz.database.repository

import com.calranex.mqjz.database.AppDatabase
import com.calranex.mqjz.database.entity.AutoBillPresetEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AutoBillPresetRepository {
    private val dao = AppDatabase.getInstance().autoBillPresetDao()

    suspend fun insert(item: AutoBillPresetEntity) = withContext(Dispatchers.IO) {
        dao.insert(item)
    }

    suspend fun loadById(id: String) = dao.loadById(id)
}
