/*
 * Wraps the saving-plan DAO in suspend calls on Dispatchers.IO with two write paths: update stamps
 * updateTimestamp first, while updateSync writes as given. delete goes through update, so a soft
 * deletion also gets a fresh updateTimestamp.
 */
package com.calranex.mqjz.database.repository

import com.calranex.mqjz.database.AppDatabase
import com.calranex.mqjz.database.entity.SavingEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 存钱计划
 */
object SavingRepository {
    private val dao = AppDatabase.getInstance().savingDao()

    suspend fun insert(item: SavingEntity) = withContext(Dispatchers.IO) { dao.insert(item) }

    /**
     * Stamps updateTimestamp, so the edit is picked up by the next sync.
     */
    suspend fun update(item: SavingEntity) = withContext(Dispatchers.IO) {
        item.updateTimestamp = System.currentTimeMillis()
        dao.update(item)
    }

    /**
     * Each item goes through the single-item update, one DAO call and one clock reading per item,
     * not a batch.
     */
    suspend fun update(items: List<SavingEntity>) = withContext(Dispatchers.IO) { items.forEach { update(it) } }

    /**
     * Writes the synced row as it is, without a new updateTimestamp.
     */
    suspend fun updateSync(item: SavingEntity) = withContext(Dispatchers.IO) { dao.update(item) }

    /**
     * Soft delete: the row stays with deleted = 1 so the deletion can still be synced.
     */
    suspend fun delete(item: SavingEntity) = withContext(Dispatchers.IO) {
        item.deleted = 1
        item.deleteTimestamp = System.currentTimeMillis()
        // Calling update rather than dao.update is what stamps updateTimestamp; the nested
        // withContext stays on the IO dispatcher.
        update(item)
    }

    suspend fun destroy(item: SavingEntity) = withContext(Dispatchers.IO) { dao.delete(item) }

    suspend fun load() = withContext(Dispatchers.IO) { dao.load() }

    suspend fun loadById(id: String) = withContext(Dispatchers.IO) { dao.loadById(id) }

    suspend fun loadByStatus(status: Int) = withContext(Dispatchers.IO) { dao.loadByStatus(status) }

    suspend fun loadUnSync() = withContext(Dispatchers.IO) { dao.loadUnSync() }
}
