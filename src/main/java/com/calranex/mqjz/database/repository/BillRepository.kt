/*
 * Wraps the bill DAO in suspend functions that move each call onto Dispatchers.IO, and adds the
 * bookkeeping for bills that are linked to other bills. Deletes are soft. The transfer, refund,
 * reimburse and origin variants first adjust or soft-delete the linked bills and then the bill
 * itself through delete(item). Single inserts also report the new bill to ReportManager as JSON.
 * The type-sum helpers turn the DAO's per-type rows into an (expense, income) pair, with type 0
 * first and type 1 second.
 */
package com.calranex.mqjz.database.repository

import com.google.gson.Gson
import com.calranex.mqjz.database.AppDatabase
import com.calranex.mqjz.database.dao.BillDao
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.BillSumEntity
import com.calranex.mqjz.database.entity.BillTypeSumEntity
import com.calranex.mqjz.database.entity.CategoryRankEntity
import com.calranex.mqjz.database.entity.CategoryRankSumEntity
import com.calranex.mqjz.database.entity.ReimburseSumEntity
import com.calranex.mqjz.manager.ReportManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * All work runs on Dispatchers.IO, so these calls are safe to make from the main thread inside a
 * coroutine. Amounts are stored signed (expenses negative), so an account's balance is the sum of
 * its bills and no account row is touched here.
 */
object BillRepository {
    /**
     * Fetched once, when the object is first accessed, and shared by every method. The
     * AppDatabase.getInstance() call therefore runs on whichever thread first touches
     * BillRepository.
     */
    private val dao: BillDao = AppDatabase.getInstance().billDao()

    /**
     * Soft delete: the row stays with deleted = 1 so the deletion can still be synced; destroy()
     * removes the row.
     */
    suspend fun delete(item: BillEntity) {
        withContext(Dispatchers.IO) {
            // This mutates the caller's own instance, so the caller sees deleted = 1 and the new
            // timestamps after the call returns.
            item.deleted = 1
            item.updateTimestamp = System.currentTimeMillis()
            // A second clock read, so deleteTimestamp can be a millisecond later than
            // updateTimestamp.
            item.deleteTimestamp = System.currentTimeMillis()
            dao.update(item)
        }
    }

    suspend fun delete(items: List<BillEntity>) {
        withContext(Dispatchers.IO) {
            // Each bill gets its own update through the single-item path. An empty list writes
            // nothing, and the nested withContext stays on the same dispatcher.
            items.forEach { delete(it) }
        }
    }

    /**
     * Hard delete, unlike delete(): the row is removed, so no deleted = 1 row is left behind for
     * later reads.
     */
    suspend fun destroy(item: BillEntity) = withContext(Dispatchers.IO) { dao.delete(item) }

    suspend fun destroy(items: List<BillEntity>) = withContext(Dispatchers.IO) { dao.delete(items) }

    /**
     * 删除转账：转出和转入两笔账单的时间相同，删除一笔时另一笔也删除
     */
    suspend fun deleteTransfer(item: BillEntity) {
        // The given bill is soft-deleted first, whatever its category, so a non-transfer bill is
        // still deleted before the early return below.
        delete(item)
        // Maps to the opposite direction. For example, deleting a "转出" bill looks for the "转入"
        // bill with the same datetime.
        val other = when (item.categoryId) {
            "转出" -> "转入"
            "转入" -> "转出"
            else -> return
        }
        // If no partner row matches the datetime and category, only the first bill ends up
        // deleted.
        dao.loadByTransferInfo(item.datetime, other)?.let { delete(it) }
    }

    /**
     * 删除退款记录，并从原始账单的退款金额中减去
     */
    suspend fun deleteRefund(item: BillEntity) {
        loadById(item.reimburseOriginBillId)?.let {
            // A null refundAmount counts as 0.0. For example, an origin with refundAmount 30.0 and
            // a refund bill of 10.0 is written back as 20.0, with a fresh updateTimestamp.
            update(it.copy(refundAmount = (it.refundAmount ?: 0.0) - item.amount, updateTimestamp = System.currentTimeMillis()))
        }
        // The origin is adjusted before the refund is soft-deleted. When the origin id finds no
        // bill, only the refund is deleted and no amount changes.
        delete(item)
    }

    /**
     * 删除报销记录，并从原始账单的已报销金额中减去
     */
    suspend fun deleteReimburse(item: BillEntity) {
        loadById(item.reimburseOriginBillId)?.let {
            // Same arithmetic as deleteRefund, except that reimburseAmount is used without a null
            // fallback. An origin with 50.0 reimbursed, minus a 20.0 reimbursement, leaves 30.0.
            update(it.copy(reimburseAmount = it.reimburseAmount - item.amount, updateTimestamp = System.currentTimeMillis()))
        }
        delete(item)
    }

    /**
     * 删除原始账单，连同它的报销和退款记录
     */
    suspend fun deleteReimburseOrigin(item: BillEntity) {
        // Every bill whose reimburseOriginBillId equals this id is soft-deleted. No amounts are
        // adjusted, because the origin itself is deleted next.
        delete(loadByReimburseOriginBillId(item.id))
        delete(item)
    }

    /**
     * insertOnly (used by sync) stores the row without reporting a new bill.
     */
    suspend fun insert(item: BillEntity, insertOnly: Boolean = false) {
        withContext(Dispatchers.IO) {
            dao.insert(item)
            // The report runs only after dao.insert returns. A new Gson instance serializes the
            // entity's fields on each call.
            if (!insertOnly) ReportManager.onEventAddBill(Gson().toJson(item))
        }
    }

    /**
     * Bulk insert never reports to ReportManager, unlike the single-item insert with its default
     * insertOnly = false.
     */
    suspend fun insert(items: List<BillEntity>) = withContext(Dispatchers.IO) { dao.insert(items) }

    suspend fun loadById(id: String): BillEntity? {
        return withContext(Dispatchers.IO) {
            dao.loadById(id)
        }
    }

    suspend fun loadByIds(ids: List<String>) = withContext(Dispatchers.IO) { dao.loadByIds(ids) }

    suspend fun loadByBookId(bookId: String): List<BillEntity> {
        return withContext(Dispatchers.IO) {
            dao.loadByBookId(bookId)
        }
    }

    suspend fun loadByBookIdBetweenTimes(startTime: Long, endTime: Long, bookId: String) =
        withContext(Dispatchers.IO) { dao.loadByBookIdBetweenTimes(startTime, endTime, bookId) }

    suspend fun loadByAccountIdBetweenTimes(startTime: Long, endTime: Long, accountId: String) =
        withContext(Dispatchers.IO) { dao.loadByAccountIdBetweenTimes(startTime, endTime, accountId) }

    suspend fun loadByBetweenTimes(startTime: Long, endTime: Long) =
        withContext(Dispatchers.IO) { dao.loadByBetweenTimes(startTime, endTime) }

    suspend fun loadByCategoryId(categoryId: String) = withContext(Dispatchers.IO) { dao.loadByCategoryId(categoryId) }

    /**
     * Wraps the keyword in SQL LIKE wildcards, so it matches anywhere in the field.
     */
    suspend fun loadByKeyword(keyword: String): List<BillEntity> {
        return withContext(Dispatchers.IO) {
            // The keyword "tea" becomes "%tea%". Any % or _ typed by the user is passed through
            // unchanged and also acts as a LIKE wildcard.
            dao.loadByKeyword("%$keyword%")
        }
    }

    suspend fun loadByReimburseOriginBillId(id: String) = withContext(Dispatchers.IO) { dao.loadByReimburseOriginBillId(id) }

    suspend fun loadCategoryBillsOrderByAmount(startTime: Long, endTime: Long, bookIds: List<String>, categoryId: String) =
        withContext(Dispatchers.IO) { dao.loadCategoryBillsOrderByAmount(startTime, endTime, bookIds, categoryId) }

    suspend fun loadCategoryBillsOrderByDatetime(startTime: Long, endTime: Long, bookIds: List<String>, categoryId: String) =
        withContext(Dispatchers.IO) { dao.loadCategoryBillsOrderByDatetime(startTime, endTime, bookIds, categoryId) }

    /**
     * This overload limits the sum to the given books; the one below takes no book list and passes
     * only the times and category.
     */
    suspend fun loadCategorySum(startTime: Long, endTime: Long, bookIds: List<String>, categoryId: String): CategoryRankSumEntity =
        withContext(Dispatchers.IO) { dao.loadCategorySum(startTime, endTime, bookIds, categoryId) }

    suspend fun loadCategorySum(startTime: Long, endTime: Long, categoryId: String): CategoryRankSumEntity =
        withContext(Dispatchers.IO) { dao.loadCategorySum(startTime, endTime, categoryId) }

    /**
     * A null count from the DAO is reported as 0.
     */
    suspend fun countAll() = withContext(Dispatchers.IO) { dao.countAll() ?: 0 }

    /**
     * 指定账本、时间内的支出合计（负数），没有账单时为 0
     */
    suspend fun loadExpense(startTime: Long, endTime: Long, bookId: String) =
        withContext(Dispatchers.IO) { dao.loadExpense(startTime, endTime, bookId) ?: 0.0 }

    /**
     * 指定账本、时间内的（支出, 收入）合计；没有账单的类型合计为 0
     */
    suspend fun loadExpenseAndIncomeBetweenTimes(startTime: Long, endTime: Long, bookId: String) =
        withContext(Dispatchers.IO) { expenseAndIncome(dao.loadTypeAmountBetweenTimes(startTime, endTime, bookId)) }

    suspend fun loadExpenseAndIncomeByAccountIdBetweenTimes(startTime: Long, endTime: Long, accountId: String) =
        withContext(Dispatchers.IO) { expenseAndIncome(dao.loadTypeAmountByAccountIdBetweenTimes(startTime, endTime, accountId)) }

    /**
     * A type missing from the DAO rows is filled with a zero placeholder, so both sides of the
     * pair are never null. For example, rows holding only type 1 yield (BillTypeSumEntity(0, 0.0,
     * 0), the type 1 row). If a type appears twice, find keeps the first row.
     */
    private fun expenseAndIncome(list: List<BillTypeSumEntity>) =
        (list.find { it.type == 0 } ?: BillTypeSumEntity(0, 0.0, 0)) to (list.find { it.type == 1 } ?: BillTypeSumEntity(1, 0.0, 0))

    suspend fun loadExport(startTime: Long, endTime: Long, bookIds: List<String>) =
        withContext(Dispatchers.IO) { dao.loadExport(startTime, endTime, bookIds) }

    suspend fun loadExportTotal(startTime: Long, endTime: Long, bookIds: List<String>) = withContext(Dispatchers.IO) {
        // Unlike expenseAndIncome, a type with no row stays null here, so callers must handle a
        // null expense or income total.
        dao.loadExportTotal(startTime, endTime, bookIds).let { list -> list.find { it.type == 0 } to list.find { it.type == 1 } }
    }

    suspend fun loadReportMonthly(startTime: Long, endTime: Long, bookIds: List<String>) =
        withContext(Dispatchers.IO) { dao.loadReportMonthly(startTime, endTime, bookIds) }

    /**
     * Unlike loadReportMonthly, this query also takes a type to filter by.
     */
    suspend fun loadReportYearly(startTime: Long, endTime: Long, type: Int, bookIds: List<String>) =
        withContext(Dispatchers.IO) { dao.loadReportYearly(startTime, endTime, type, bookIds) }

    suspend fun loadReportYearlyCategoryRank(startTime: Long, endTime: Long, bookIds: List<String>): List<CategoryRankEntity> =
        withContext(Dispatchers.IO) { dao.loadReportYearlyCategoryRank(startTime, endTime, bookIds) }

    /**
     * 统计页：多个账本、时间内按类型（支出/收入）的合计
     */
    suspend fun loadStatisticsSum(startTime: Long, endTime: Long, bookIds: List<String>) =
        withContext(Dispatchers.IO) { dao.loadStatisticsSum(startTime, endTime, bookIds) }

    suspend fun loadStatisticsCategoryRank(startTime: Long, endTime: Long, bookIds: List<String>): List<CategoryRankEntity> =
        withContext(Dispatchers.IO) { dao.loadStatisticsCategoryRank(startTime, endTime, bookIds) }

    suspend fun loadStatisticsTrend(startTime: Long, endTime: Long, bookIds: List<String>, type: Int) =
        withContext(Dispatchers.IO) { dao.loadStatisticsTrend(startTime, endTime, bookIds, type) }

    suspend fun loadReimburse(startTime: Long, endTime: Long) = withContext(Dispatchers.IO) { dao.loadReimburse(startTime, endTime) }

    suspend fun loadUnReimburse(startTime: Long, endTime: Long) = withContext(Dispatchers.IO) { dao.loadUnReimburse(startTime, endTime) }

    suspend fun loadAllUnReimburse() = withContext(Dispatchers.IO) { dao.loadAllUnReimburse() }

    suspend fun loadReimburseSum(startTime: Long, endTime: Long): ReimburseSumEntity =
        withContext(Dispatchers.IO) { dao.loadReimburseSum(startTime, endTime) }

    /**
     * Takes only an end time, so the result covers bills up to endTime for the listed accounts.
     */
    suspend fun loadPropertySurplus(endTime: Long, accountIds: List<String>) =
        withContext(Dispatchers.IO) { dao.loadPropertySurplus(endTime, accountIds) }

    suspend fun loadPropertyLine(startTime: Long, endTime: Long, accountIds: List<String>) =
        withContext(Dispatchers.IO) { dao.loadPropertyLine(startTime, endTime, accountIds) }

    /**
     * 账户余额：该账户所有账单金额之和
     */
    suspend fun loadSumByAccountId(accountId: String): BillSumEntity {
        return withContext(Dispatchers.IO) {
            dao.loadSumByAccountId(accountId)
        }
    }

    suspend fun loadSumByBookId(bookId: String): BillSumEntity {
        return withContext(Dispatchers.IO) {
            dao.loadSumByBookId(bookId)
        }
    }

    suspend fun loadAlike(amount: Double, type: Int, startTime: Long, endTime: Long) =
        withContext(Dispatchers.IO) { dao.loadAlike(amount, type, startTime, endTime) }

    suspend fun loadUnSync() = withContext(Dispatchers.IO) { dao.loadUnSync() }

    suspend fun loadInvalid() = withContext(Dispatchers.IO) { dao.loadInvalid() }

    /**
     * Writes the entity exactly as given. No timestamp is set here, so callers that need
     * updateTimestamp changed must set it first, as deleteRefund and deleteReimburse do.
     */
    suspend fun update(item: BillEntity) {
        withContext(Dispatchers.IO) {
            dao.update(item)
        }
    }

    /**
     * The list version likewise leaves every timestamp as the caller set it.
     */
    suspend fun update(items: List<BillEntity>) = withContext(Dispatchers.IO) { dao.update(items) }

    /**
     * Performs the same dao.update(item) write as update(item), also without touching timestamps.
     */
    suspend fun updateSync(item: BillEntity) = withContext(Dispatchers.IO) { dao.update(item) }
}
