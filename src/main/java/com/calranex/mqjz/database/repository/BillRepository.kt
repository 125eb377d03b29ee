package com.zenvonor.miaoqian.repository

import android.appwidget.AppWidgetManager
import android.content.Intent
import com.zenvonor.miaoqian.database.AppDatabase
import com.zenvonor.miaoqian.database.bill.BillCountEntity
import com.zenvonor.miaoqian.database.bill.BillDao
import com.zenvonor.miaoqian.database.bill.BillEntity
import com.zenvonor.miaoqian.database.bill.BillSumEntity
import com.zenvonor.miaoqian.database.bill.CategoryRankEntity
import com.zenvonor.miaoqian.manager.AppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * All work runs on Dispatchers.IO, so these calls are safe to make from the main thread inside a
 * coroutine.
 */
object BillRepository {
    private val dao: BillDao = AppDatabase.getInstance().billDao()

    suspend fun delete(item: BillEntity) {
        return withContext(Dispatchers.IO) {
            dao.delete(item)
            // An empty accountId means the bill is tied to no account, so no balance is touched.
            if (item.accountId.isNotEmpty()) {
                // Undo the balance change made when the bill was inserted
                val value = if (item.type == 0) {
                    item.amount
                } else {
                    item.amount * -1
                }
                AccountRepository.addAmount(item.accountId, value)
            }
            updateAppWidget()
        }
    }

    suspend fun delete(items: List<BillEntity>) {
        return withContext(Dispatchers.IO) {
            // Unlike the single-item delete, account balances are not adjusted here, so removing
            // bills this way leaves any linked account amounts unchanged.
            dao.delete(items)
            updateAppWidget()
        }
    }

    /**
     * Broadcasts a widget update carrying the name "BillInfoAppWidget" so the receiver can tell
     * which widget to refresh; called after every insert and delete.
     */
    private fun updateAppWidget() {
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        intent.putExtra("name", "BillInfoAppWidget")
        AppManager.getContext().sendBroadcast(intent)
    }

    suspend fun insert(item: BillEntity) {
        return withContext(Dispatchers.IO) {
            // The bill row is written before the balance change, so a failure in addAmount leaves
            // the bill stored with no matching account update.
            dao.insert(item)
            if (item.accountId.isNotEmpty()) {
                // Type 0 takes the amount off the account, other types add it
                val value = if (item.type == 0) {
                    item.amount * -1
                } else {
                    item.amount
                }
                AccountRepository.addAmount(item.accountId, value)
            }
            updateAppWidget()
        }
    }

    suspend fun loadBetweenTimes(
        startTime: Long,
        endTime: Long,
        bookId: String,
        type: Int? = null
    ): List<BillEntity> {
        return withContext(Dispatchers.IO) {
            dao.loadBetweenTimes(startTime, endTime, bookId, type)
        }
    }

    suspend fun loadBillCountGroup(): List<BillCountEntity> {
        return withContext(Dispatchers.IO) {
            dao.loadBillCountGroup()
        }
    }

    suspend fun loadByAccountId(accountId: String): List<BillEntity> {
        return withContext(Dispatchers.IO) {
            dao.loadByAccountId(accountId)
        }
    }

    suspend fun loadByBookId(bookId: String): List<BillEntity> {
        return withContext(Dispatchers.IO) {
            dao.loadByBookId(bookId)
        }
    }

    suspend fun loadById(id: String): BillEntity? {
        return withContext(Dispatchers.IO) {
            dao.loadById(id)
        }
    }

    suspend fun loadByKeyword(keyword: String): List<BillEntity> {
        return withContext(Dispatchers.IO) {
            dao.loadByKeyword(keyword)
        }
    }

    suspend fun loadCategoryRankGroup(
        startTime: Long,
        endTime: Long,
        bookId: String,
        type: Int
    ): List<CategoryRankEntity> {
        return withContext(Dispatchers.IO) {
            dao.loadCategoryRankGroup(startTime, endTime, bookId, type)
        }
    }

    suspend fun loadSumBetweenTimes(
        startTime: Long,
        endTime: Long,
        bookId: String
    ): List<BillSumEntity> {
        return withContext(Dispatchers.IO) {
            dao.loadSumBetweenTimes(startTime, endTime, bookId)
        }
    }

    /**
     * The parameter is named bookId but is passed on as the DAO's only argument.
     */
    suspend fun loadSumByAccountId(bookId: String): List<BillSumEntity> {
        return withContext(Dispatchers.IO) {
            dao.loadSumByAccountId(bookId)
        }
    }

    suspend fun loadSumByBookId(bookId: String): List<BillSumEntity> {
        return withContext(Dispatchers.IO) {
            dao.loadSumByBookId(bookId)
        }
    }

    suspend fun update(item: BillEntity) {
        return withContext(Dispatchers.IO) {
            // Only the row changes; account balances keep the amounts applied at insert, so
            // editing amount, type or accountId does not move money between accounts.
            dao.update(item)
        }
    }
}
