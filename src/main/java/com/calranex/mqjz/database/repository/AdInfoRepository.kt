/*
 * Wraps the ad info DAO so that single inserts, batch inserts and the full load all run on the IO
 * dispatcher. It keeps no cache, so load reads the database on every call.
 */
package com.calranex.mqjz.database.repository

import com.calranex.mqjz.database.AppDatabase
import com.calranex.mqjz.database.entity.AdInfoEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AdInfoRepository {
    private val dao = AppDatabase.getInstance().adInfoDao()

    suspend fun insert(item: AdInfoEntity) = withContext(Dispatchers.IO) {
        dao.insert(item)
    }

    suspend fun insert(items: List<AdInfoEntity>) {
        withContext(Dispatchers.IO) {
            dao.insert(items)
        }
    }

    suspend fun load() = withContext(Dispatchers.IO) {
        dao.load()
    }
}
