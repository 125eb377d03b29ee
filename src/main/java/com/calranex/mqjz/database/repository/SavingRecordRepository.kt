/*
 * Wraps the saving-record DAO in suspend calls on Dispatchers.IO; delete marks a row while destroy
 * removes it, and loadUnSync with updateSync form the read and write pair named for syncing.
 */
package com.calranex.mqjz.database.repository

import com.calranex.mqjz.database.AppDatabase
import com.calranex.mqjz.database.entity.SavingRecordEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 存钱记录
 */
object SavingRecordRepository {
    /**
     * Fetched once, on first use of the object.
     */
    private val dao = AppDatabase.getInstance().savingRecordDao()

    suspend fun insert(item: SavingRecordEntity) = withContext(Dispatchers.IO) { dao.insert(item) }

    /**
     * Writes the row exactly as given; nothing here stamps updateTimestamp.
     */
    suspend fun updateSync(item: SavingRecordEntity) = withContext(Dispatchers.IO) { dao.update(item) }

    /**
     * Soft delete: the row stays with deleted = 1 so the deletion can still be synced.
     */
    suspend fun delete(item: SavingRecordEntity) = withContext(Dispatchers.IO) {
        item.deleted = 1
        item.updateTimestamp = System.currentTimeMillis()
        item.deleteTimestamp = System.currentTimeMillis()
        // Both stamps are set on the caller's object, then written straight through dao.update.
        dao.update(item)
    }

    suspend fun destroy(item: SavingRecordEntity) = withContext(Dispatchers.IO) { dao.delete(item) }

    suspend fun loadById(id: String) = withContext(Dispatchers.IO) { dao.loadById(id) }

    suspend fun loadBySavingId(savingId: String) = withContext(Dispatchers.IO) { dao.loadBySavingId(savingId) }

    /**
     * 记录笔数和金额合计；没有记录时为 0
     */
    suspend fun loadSumBySavingId(savingId: String) = withContext(Dispatchers.IO) { dao.loadSumBySavingId(savingId) }

    suspend fun loadUnSync() = withContext(Dispatchers.IO) { dao.loadUnSync() }
}
