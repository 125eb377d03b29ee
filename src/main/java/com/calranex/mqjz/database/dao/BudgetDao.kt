/*
 * Room queries over BudgetEntity: live budgets, one live budget by id, and rows edited since their
 * last sync, including deleted ones.
 */
package com.calranex.mqjz.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calranex.base.base.BaseDao
import com.calranex.mqjz.database.entity.BudgetEntity

@Dao
interface BudgetDao : BaseDao<BudgetEntity> {

    /**
     * Unlike the account and book lookups, this returns null for a soft-deleted budget.
     */
    @Query("SELECT * FROM BudgetEntity WHERE id = :id AND deleted = 0 LIMIT 1")
    suspend fun loadById(id: String): BudgetEntity?

    @Query("SELECT * FROM BudgetEntity WHERE deleted = 0")
    suspend fun load(): List<BudgetEntity>

    @Query("SELECT * FROM BudgetEntity WHERE updateTimestamp > syncTimestamp")
    suspend fun loadUnSync(): MutableList<BudgetEntity>

}
