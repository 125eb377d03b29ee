/*
 * Singleton over the budget DAO that inserts, updates, soft-deletes, hard-deletes and loads
 * BudgetEntity rows, running most calls on Dispatchers.IO.
 */
package com.calranex.mqjz.database.repository

import com.google.gson.Gson
import com.calranex.mqjz.database.AppDatabase
import com.calranex.mqjz.database.entity.BudgetEntity
import com.calranex.mqjz.manager.ReportManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BudgetRepository {
    private val dao = AppDatabase.getInstance().budgetDao()

    /**
     * 新增预算
     */
    suspend fun insert(item: BudgetEntity) = withContext(Dispatchers.IO) {
        dao.insert(item)
        // Reported only after the insert returns, with the entity serialised to JSON by a new
        // Gson.
        ReportManager.onEventAddBudget(Gson().toJson(item))
    }

    suspend fun update(item: BudgetEntity): Int {
        return withContext(Dispatchers.IO) {
            dao.update(item)
        }
    }

    suspend fun updateSync(item: BudgetEntity): Int {
        return withContext(Dispatchers.IO) {
            dao.update(item)
        }
    }

    suspend fun delete(item: BudgetEntity): Int {
        return withContext(Dispatchers.IO) {
            // Soft delete: the row stays but is flagged, and the two timestamps come from separate
            // clock reads.
            item.deleted = 1
            item.updateTimestamp = System.currentTimeMillis()
            item.deleteTimestamp = System.currentTimeMillis()
            dao.update(item)
        }
    }

    suspend fun destroy(item: BudgetEntity) {
        // Runs on the caller's dispatcher, unlike delete, and removes the row.
        dao.delete(item)
    }

    suspend fun loadUnSync(): List<BudgetEntity> {
        return withContext(Dispatchers.IO) {
            dao.loadUnSync()
        }
    }

    suspend fun loadById(id: String): BudgetEntity? {
        return dao.loadById(id)
    }

}
