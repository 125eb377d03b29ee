/*
 * Room queries over BillEntity that list bills and total them by type, category, account, book or
 * reimbursement state. Most queries skip soft-deleted rows with deleted = 0, but loadUnSync,
 * loadInvalid and the id lookups do not. Many statistics queries also drop rows that have both a
 * reimburseOriginBillId and isRefund = 1, and they add a non-zero refundAmount onto amount before
 * summing. Suspend methods run as coroutines. The plain ones block their caller, and by default
 * Room throws if one of them runs on the main thread.
 */
package com.calranex.mqjz.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calranex.base.base.BaseDao
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.BillSumEntity
import com.calranex.mqjz.database.entity.BillTypeSumEntity
import com.calranex.mqjz.database.entity.CategoryRankEntity
import com.calranex.mqjz.database.entity.CategoryRankSumEntity
import com.calranex.mqjz.database.entity.ReimburseSumEntity

@Dao
interface BillDao : BaseDao<BillEntity> {
    /**
     * Both range bounds are inclusive. The NOT clause drops only rows that have a non-empty
     * reimburseOriginBillId together with isRefund = 1. A row with an empty id or with isRefund =
     * 0 stays in the result.
     */
    @Query("SELECT * FROM BillEntity WHERE deleted = 0 AND accountId = :accountId AND datetime >= :startTime AND datetime <= :endTime AND NOT (reimburseOriginBillId != '' AND isRefund = 1) ORDER BY datetime DESC")
    suspend fun loadByAccountIdBetweenTimes(startTime: Long, endTime: Long, accountId: String): List<BillEntity>

    /**
     * Returns all of a book's live bills with no time bound, under the same refund-link filter,
     * newest first.
     */
    @Query("SELECT * FROM BillEntity WHERE deleted = 0 AND bookId = :bookId AND NOT (reimburseOriginBillId != '' AND isRefund = 1) ORDER BY datetime DESC")
    suspend fun loadByBookId(bookId: String): List<BillEntity>

    @Query("SELECT * FROM BillEntity WHERE deleted = 0 AND datetime >= :startTime AND datetime <= :endTime AND bookId = :bookId AND NOT (reimburseOriginBillId != '' AND isRefund = 1) ORDER BY datetime DESC")
    suspend fun loadByBookIdBetweenTimes(startTime: Long, endTime: Long, bookId: String): List<BillEntity>

    @Query("SELECT * FROM BillEntity WHERE deleted = 0 AND datetime >= :startTime AND datetime <= :endTime AND NOT (reimburseOriginBillId != '' AND isRefund = 1) ORDER BY datetime DESC")
    suspend fun loadByBetweenTimes(startTime: Long, endTime: Long): List<BillEntity>

    /**
     * Unlike the range listings, this keeps refund-linked and excluded bills. It has no ORDER BY,
     * so row order is not defined.
     */
    @Query("SELECT * FROM BillEntity WHERE deleted = 0 AND categoryId = :categoryId")
    suspend fun loadByCategoryId(categoryId: String): List<BillEntity>

    /**
     * The one keyword is bound in three places. For example, %12% matches an amount of 112.5, and
     * it also matches any bill whose category name contains 12.
     */
    @Query(
        "\n" +
            "        SELECT * FROM BillEntity \n" +
            "        WHERE deleted = 0 AND ((remark LIKE :keyword OR amount LIKE :keyword)\n" +
            "        OR categoryId IN (\n" +
            "            SELECT id FROM CategoryEntity WHERE name LIKE :keyword\n" +
            "        )) ORDER BY datetime DESC\n" +
            "    ",
    )
    /**
     * Blocking call that skips deleted bills. The caller must add its own % wildcards to
     * keyword; the amount is matched as text, and the OR makes a category-name match stand alone.
     */
    fun loadByKeyword(keyword: String): MutableList<BillEntity>

    /**
     * Returns the bills linked to one origin bill, including the isRefund = 1 rows that the
     * listing queries leave out.
     */
    @Query("SELECT * FROM BillEntity WHERE deleted = 0 AND reimburseOriginBillId = :reimburseOriginBillId ORDER BY datetime DESC")
    suspend fun loadByReimburseOriginBillId(reimburseOriginBillId: String): MutableList<BillEntity>

    /**
     * If several live bills share this exact datetime and categoryId, LIMIT 1 with no ORDER BY
     * leaves undefined which one is returned.
     */
    @Query("SELECT * FROM BillEntity WHERE deleted = 0 AND datetime = :datetime AND categoryId = :categoryId LIMIT 1")
    suspend fun loadByTransferInfo(datetime: Long, categoryId: String): BillEntity?

    @Query("SELECT * FROM BillEntity WHERE deleted = 0 AND datetime >= :startTime AND datetime <= :endTime AND bookId in (:bookIds) AND categoryId = :categoryId AND NOT (reimburseOriginBillId != '' AND isRefund = 1) ORDER BY abs(amount) DESC")
    suspend fun loadCategoryBillsOrderByAmount(startTime: Long, endTime: Long, bookIds: List<String>, categoryId: String): MutableList<BillEntity>

    /**
     * This takes the same rows as the abs(amount) variant, which puts -200 before 150, but lists
     * them newest first instead. An empty bookIds list matches nothing.
     */
    @Query("SELECT * FROM BillEntity WHERE deleted = 0 AND datetime >= :startTime AND datetime <= :endTime AND bookId in (:bookIds) AND categoryId = :categoryId AND NOT (reimburseOriginBillId != '' AND isRefund = 1) ORDER BY datetime DESC")
    suspend fun loadCategoryBillsOrderByDatetime(startTime: Long, endTime: Long, bookIds: List<String>, categoryId: String): MutableList<BillEntity>

    /**
     * This overload spans every book and keeps refund-linked rows. With no GROUP BY it always
     * yields one row, with count 0 and a NULL sum when nothing matches. A NULL refundAmount fails
     * the != 0 test and falls to ELSE. For example, amount 100 with refundAmount -30 adds 70.
     * SQLite ignores case in column names, so dateTime and datetime are the same column.
     */
    @Query("SELECT categoryId, sum(CASE WHEN refundAmount != 0 THEN amount + COALESCE(refundAmount, 0.0) ELSE amount END) as amount, count(1) as count FROM BillEntity WHERE deleted = 0 AND dateTime >= :startTime AND dateTime <= :endTime AND categoryId = :categoryId")
    fun loadCategorySum(startTime: Long, endTime: Long, categoryId: String): CategoryRankSumEntity

    /**
     * Adds the bookIds and refund-link filters to the overload above. Neither overload checks
     * isExclude.
     */
    @Query("SELECT categoryId, sum(CASE WHEN refundAmount != 0 THEN amount + COALESCE(refundAmount, 0.0) ELSE amount END) as amount, count(1) as count FROM BillEntity WHERE deleted = 0 AND dateTime >= :startTime AND dateTime <= :endTime AND bookId in (:bookIds) AND categoryId = :categoryId AND NOT (reimburseOriginBillId != '' AND isRefund = 1)")
    fun loadCategorySum(startTime: Long, endTime: Long, bookIds: List<String>, categoryId: String): CategoryRankSumEntity

    @Query("SELECT COUNT(*) FROM BillEntity WHERE deleted = 0")
    suspend fun countAll(): Int?

    @Query("SELECT sum(amount) FROM BillEntity WHERE deleted = 0 AND isExclude = 0 AND :bookId = bookId AND dateTime >= :startTime AND dateTime <= :endTime AND type = 0")
    suspend fun loadExpense(startTime: Long, endTime: Long, bookId: String): Double?

    @Query("SELECT * FROM BillEntity WHERE deleted = 0 AND datetime >= :startTime AND datetime <= :endTime AND bookId in (:bookIds) ORDER BY datetime DESC")
    suspend fun loadExport(startTime: Long, endTime: Long, bookIds: List<String>): List<BillEntity>

    /**
     * Totals the same rows that loadExport lists, using raw amount with no refund adjustment and
     * no isExclude check. Only types that have bills get a row.
     */
    @Query("SELECT type, sum(amount) as amount, count(1) as count FROM BillEntity WHERE deleted = 0 AND dateTime >= :startTime AND dateTime <= :endTime AND bookId in (:bookIds) GROUP BY type")
    fun loadExportTotal(startTime: Long, endTime: Long, bookIds: List<String>): MutableList<BillTypeSumEntity>

    /**
     * Skips excluded bills but keeps refund-linked rows, which loadStatisticsSum leaves out.
     */
    @Query("SELECT * FROM BillEntity WHERE deleted = 0 AND isExclude = 0 AND datetime >= :startTime AND datetime <= :endTime AND bookId in (:bookIds) AND type = :type ORDER BY datetime DESC")
    suspend fun loadStatisticsTrend(startTime: Long, endTime: Long, bookIds: List<String>, type: Int): MutableList<BillEntity>

    /**
     * Rows come oldest first, and they are not filtered on isExclude or on refund links.
     */
    @Query("SELECT * FROM BillEntity WHERE deleted = 0 AND accountId in (:accountIds) AND dateTime >= :startTime AND dateTime <= :endTime ORDER BY datetime")
    suspend fun loadPropertyLine(startTime: Long, endTime: Long, accountIds: List<String>): List<BillEntity>

    /**
     * The strict < leaves out a bill stamped exactly at endTime, and there is no lower bound.
     */
    @Query("SELECT sum(amount) as amount FROM BillEntity WHERE deleted = 0 AND accountId in (:accountIds) AND dateTime < :endTime")
    fun loadPropertySurplus(endTime: Long, accountIds: List<String>): Double

    /**
     * Returns one refund-adjusted row per type that has bills. A type with no bills in range is
     * absent from the list.
     */
    @Query("SELECT type, sum(CASE WHEN refundAmount != 0 THEN amount + COALESCE(refundAmount, 0.0) ELSE amount END) as amount, count(1) as count FROM BillEntity WHERE deleted = 0 AND isExclude = 0 AND bookId in (:bookIds) AND dateTime >= :startTime AND dateTime <= :endTime AND NOT (reimburseOriginBillId != '' AND isRefund = 1) GROUP BY type")
    suspend fun loadStatisticsSum(startTime: Long, endTime: Long, bookIds: List<String>): MutableList<BillTypeSumEntity>

    /**
     * Returns soft-deleted bills whose syncTimestamp is still 0, so no sync time was ever stored
     * for them.
     */
    @Query("SELECT * FROM BillEntity WHERE deleted = 1 AND syncTimestamp = 0")
    suspend fun loadInvalid(): MutableList<BillEntity>

    /**
     * There is no deleted filter, so a soft-deleted bill is still returned by id.
     */
    @Query("SELECT * FROM BillEntity WHERE id = :id LIMIT 1")
    suspend fun loadById(id: String): BillEntity?

    @Query("SELECT * FROM BillEntity WHERE id in (:ids) ORDER BY datetime DESC")
    suspend fun loadByIds(ids: List<String>): List<BillEntity>

    /**
     * Returns rows of one type only, with the same filters as loadReportMonthly. Neither query
     * orders its rows.
     */
    @Query("SELECT * FROM BillEntity WHERE deleted = 0 AND isExclude = 0 AND bookId in (:bookIds) AND dateTime >= :startTime AND dateTime <= :endTime AND type = :type AND NOT (reimburseOriginBillId != '' AND isRefund = 1)")
    suspend fun loadReportYearly(startTime: Long, endTime: Long, type: Int, bookIds: List<String>): MutableList<BillEntity>

    @Query("SELECT * FROM BillEntity WHERE deleted = 0 AND isExclude = 0 AND bookId in (:bookIds) AND dateTime >= :startTime AND dateTime <= :endTime AND NOT (reimburseOriginBillId != '' AND isRefund = 1)")
    suspend fun loadReportMonthly(startTime: Long, endTime: Long, bookIds: List<String>): MutableList<BillEntity>

    /**
     * Here amount is refund-adjusted while total is the raw sum, so amount 100 with refundAmount
     * -30 gives amount 70 and total 100. ORDER BY amount sorts on the adjusted alias.
     */
    @Query("SELECT categoryId, sum(CASE WHEN refundAmount != 0 THEN amount + COALESCE(refundAmount, 0.0) ELSE amount END) as amount, sum(amount) as total, count(1) as count FROM BillEntity WHERE deleted = 0 AND isExclude = 0 AND bookId in (:bookIds) AND dateTime >= :startTime AND dateTime <= :endTime AND NOT (reimburseOriginBillId != '' AND isRefund = 1) GROUP BY categoryId ORDER BY amount DESC")
    fun loadReportYearlyCategoryRank(startTime: Long, endTime: Long, bookIds: List<String>): MutableList<CategoryRankEntity>

    /**
     * Both amount and total are refund-adjusted here, so the two columns always hold the same
     * value.
     */
    @Query("SELECT categoryId, sum(CASE WHEN refundAmount != 0 THEN amount + COALESCE(refundAmount, 0.0) ELSE amount END) as amount, sum(CASE WHEN refundAmount != 0 THEN amount + COALESCE(refundAmount, 0.0) ELSE amount END) as total, count(1) as count FROM BillEntity WHERE deleted = 0 AND isExclude = 0 AND dateTime >= :startTime AND dateTime <= :endTime AND bookId in (:bookIds) AND NOT (reimburseOriginBillId != '' AND isRefund = 1) GROUP BY categoryId ORDER BY amount DESC")
    fun loadStatisticsCategoryRank(startTime: Long, endTime: Long, bookIds: List<String>): MutableList<CategoryRankEntity>

    /**
     * There is no deleted filter, so soft deletions made after the last sync are returned too.
     */
    @Query("SELECT * FROM BillEntity WHERE updateTimestamp > syncTimestamp")
    suspend fun loadUnSync(): MutableList<BillEntity>

    /**
     * Returns raw per-type sums across every book, with no isExclude check, no refund adjustment
     * and no refund-link filter.
     */
    @Query("SELECT type, sum(amount) as amount, count(1) as count FROM BillEntity WHERE deleted = 0 AND dateTime >= :startTime AND dateTime <= :endTime GROUP BY type")
    suspend fun loadSum(startTime: Long, endTime: Long): MutableList<BillTypeSumEntity>

    /**
     * Returns refund-adjusted per-type sums for one book, skipping excluded and refund-linked
     * bills.
     */
    @Query(
        "\n    SELECT \n        type, \n        SUM(CASE \n            WHEN refundAmount != 0 THEN amount + COALESCE(refundAmount, 0.0) \n            ELSE amount \n        END) AS amount, \n        COUNT(1) AS count \n    FROM \n        BillEntity \n    WHERE \n        deleted = 0 \n        AND isExclude = 0 \n        AND dateTime >= :startTime \n        AND dateTime <= :endTime\n        AND bookId = :bookId \n        AND NOT (reimburseOriginBillId != '' AND isRefund = 1)\n    GROUP BY \n        type\n    ",
    )
    fun loadTypeAmountBetweenTimes(startTime: Long, endTime: Long, bookId: String): List<BillTypeSumEntity>

    /**
     * accountId is declared non-null, so the IS NULL branch is never taken and the sums cover one
     * account. Excluded bills are counted.
     */
    @Query(
        "SELECT type, sum(CASE WHEN refundAmount != 0 THEN amount + COALESCE(refundAmount, 0.0) ELSE amount END) as amount, count(1) as count FROM BillEntity \n" +
            "        WHERE deleted = 0 AND dateTime >= :startTime AND dateTime <= :endTime AND (:accountId IS NULL OR accountId = :accountId) AND NOT (reimburseOriginBillId != '' AND isRefund = 1) GROUP BY type",
    )
    fun loadTypeAmountByAccountIdBetweenTimes(startTime: Long, endTime: Long, accountId: String): MutableList<BillTypeSumEntity>

    /**
     * Returns all-time per-type sums for one book. Refund-linked rows are dropped, but
     * refundAmount is not added.
     */
    @Query("SELECT type, sum(amount) as amount, count(1) as count FROM BillEntity WHERE deleted = 0 AND bookId = :bookId AND NOT (reimburseOriginBillId != '' AND isRefund = 1) GROUP BY type")
    fun loadTypeAmountByBookId(bookId: String): MutableList<BillTypeSumEntity>

    /**
     * Returns a single row over a book's live bills of every type. When nothing matches, count is
     * 0 and the sum is NULL.
     */
    @Query("SELECT count(1) as count, sum(amount) as amount FROM BillEntity WHERE deleted = 0 AND bookId = :bookId")
    fun loadSumByBookId(bookId: String): BillSumEntity

    @Query("SELECT count(1) as count, sum(amount) as amount FROM BillEntity WHERE deleted = 0 AND accountId = :accountId")
    fun loadSumByAccountId(accountId: String): BillSumEntity

    /**
     * The <= 0 and > 0 tests split isReimburse = 1 bills into two disjoint sets. A NULL
     * reimburseAmount passes neither test, so that row appears in no list.
     */
    @Query("SELECT * FROM BillEntity WHERE deleted = 0 AND isReimburse = 1 AND reimburseAmount <= 0 ORDER BY datetime DESC")
    fun loadAllUnReimburse(): List<BillEntity>

    /**
     * Returns the > 0 side of that split, limited to an inclusive time range.
     */
    @Query("SELECT * FROM BillEntity WHERE deleted = 0 AND isReimburse = 1 AND reimburseAmount > 0 AND dateTime >= :startTime AND dateTime <= :endTime ORDER BY datetime DESC")
    fun loadReimburse(startTime: Long, endTime: Long): List<BillEntity>

    @Query("SELECT * FROM BillEntity WHERE deleted = 0 AND isReimburse = 1 AND reimburseAmount <= 0 AND dateTime >= :startTime AND dateTime <= :endTime ORDER BY datetime DESC")
    fun loadUnReimburse(startTime: Long, endTime: Long): List<BillEntity>

    /**
     * Returns one row of totals over every live reimbursable bill. Both sums are NULL when there
     * are no such bills.
     */
    @Query("SELECT sum(amount) as amount, sum(reimburseAmount) as reimburseAmount FROM BillEntity WHERE deleted = 0 AND isReimburse = 1")
    fun loadReimburseSum(): ReimburseSumEntity

    @Query("SELECT sum(amount) as amount, sum(reimburseAmount) as reimburseAmount FROM BillEntity WHERE deleted = 0 AND isReimburse = 1 AND dateTime >= :startTime AND dateTime <= :endTime")
    fun loadReimburseSum(startTime: Long, endTime: Long): ReimburseSumEntity

    /**
     * Unlike the other range queries, both time bounds are exclusive here. amount must equal the
     * Double exactly, and the first match wins.
     */
    @Query("SELECT * FROM BillEntity WHERE deleted = 0 AND type = :billType AND amount = :amount  AND dateTime > :startTime AND dateTime < :endTime LIMIT 1")
    fun loadAlike(amount: Double, billType: Int, startTime: Long, endTime: Long): BillEntity?
}
