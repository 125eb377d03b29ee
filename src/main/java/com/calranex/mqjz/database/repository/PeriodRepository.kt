/*
 * Keeps recurring-bill definitions (PeriodEntity) in PeriodDao and posts the bills they owe.
 * runPeriods loads every period and passes each to runPeriod. runPeriod works out the next due
 * date from the last posted timestamp; while that date is not in the future, it saves the period,
 * inserts a BillEntity through BillRepository and calls itself again. An end rule by date or by
 * run count sets status 2 once it is reached, which stops later runs. Deleting is soft, and
 * destroy removes the row.
 */
package com.calranex.mqjz.database.repository

import com.google.gson.Gson
import com.calranex.mqjz.constant.BillRecordType
import com.calranex.mqjz.database.AppDatabase
import com.calranex.mqjz.database.dao.PeriodDao
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.PeriodEntity
import com.calranex.mqjz.manager.ReportManager
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PeriodRepository {

    /**
     * Fetched once, when the object is first used, and shared by every method below.
     */
    private val dao: PeriodDao = AppDatabase.getInstance().periodDao()

    // 数据库操作
    /**
     * Soft delete: the row stays with deleted = 1 so the deletion can still be synced; destroy()
     * removes the row.
     */
    suspend fun delete(item: PeriodEntity): Unit = withContext(Dispatchers.IO) {
        // The same entity is written back through update rather than delete, so the caller's
        // object reflects the flag and timestamps too.
        item.deleted = 1
        item.updateTimestamp = System.currentTimeMillis()
        item.deleteTimestamp = System.currentTimeMillis()
        dao.update(item)
    }

    suspend fun destroy(item: PeriodEntity): Unit = withContext(Dispatchers.IO) {
        dao.delete(item)
    }

    suspend fun insert(item: PeriodEntity): Long = withContext(Dispatchers.IO) {
        // The event is reported before the row is written, so it is sent even if the insert then
        // throws.
        ReportManager.onEventAddPeriod(Gson().toJson(item))
        return@withContext dao.insert(item)
    }

    suspend fun loadUnSync(): List<PeriodEntity> = withContext(Dispatchers.IO) { dao.loadUnSync() }

    suspend fun updateSync(item: PeriodEntity): Int = withContext(Dispatchers.IO) { dao.update(item) }

    suspend fun load(): List<PeriodEntity> = withContext(Dispatchers.IO) {
        return@withContext dao.load()
    }

    /**
     * Unlike the other methods, these three do not switch to Dispatchers.IO; they run in the
     * caller's coroutine context.
     */
    suspend fun loadByAccountId(id: String): List<PeriodEntity> = dao.loadByAccountId(id)
    suspend fun loadByBookId(id: String): List<PeriodEntity> = dao.loadByBookId(id)
    suspend fun loadById(id: String): PeriodEntity? = dao.loadById(id)
    suspend fun update(item: PeriodEntity): Int = withContext(Dispatchers.IO) {
        return@withContext dao.update(item)
    }
    /**
     * Each entity is updated with its own DAO call, and the per-row counts are discarded.
     */
    suspend fun update(items: List<PeriodEntity>) = withContext(Dispatchers.IO) {
        items.forEach { item ->
            dao.update(item)
        }
    }

    // 周期记账相关操作
    suspend fun runPeriods() {
        // load items
        load().forEach { item ->
            // run them
            runPeriod(item)
        }
    }

    /**
     * Returns false when the period has not started, has status 1, 2 or 3, or is not yet due;
     * otherwise true, including when it only marks the period finished.
     */
    private suspend fun runPeriod(item: PeriodEntity): Boolean {
        // 查看 startTime,如果开始时间还没到则不执行
        if (item.startTime > System.currentTimeMillis()) return false

        // 查看状态
        // 0 意味着正常,可以执行新的周期
        // 2 意味着完成,表示这个周期已经运行完毕了
        // 状态 1、2、3 都不执行
        when (item.status) {
            1 -> return false
            2 -> return false
            3 -> return false
        }

        // 根据重复类型计算下一次记账的时间
        val newFingerPrint = Calendar.getInstance()
        // Every next date is derived from the last posted timestamp, not from now. That way missed
        // occurrences are caught up in order. Before the first bill it counts from the day before
        // startTime, so startTime itself can be the first date.
        newFingerPrint.timeInMillis = item.lastRecordTimestamp
        if (item.lastRecordTimestamp == 0L) {
            newFingerPrint.timeInMillis = item.startTime
            newFingerPrint.add(Calendar.DATE, -1)
        }
        val startTime = when (item.repeatType) {
            0 -> {
                // monthly
                val currentDay = newFingerPrint[Calendar.DATE]
                // 已经是本月最后一天时同样记到下个月,避免同一天重复记账
                val currentMaxDay = newFingerPrint.getActualMaximum(Calendar.DATE)
                // Example with repeatValue 31 and the last bill on Jan 31: the day is at least 31,
                // so a month is added and the day becomes min(28, 31), giving Feb 28 in a non-leap
                // year. From Feb 28 the day equals that month's maximum, so it moves to Mar 31.
                // From Mar 5 with repeatValue 15 the else branch gives Mar 15.
                val result = if (currentDay >= item.repeatValue || currentDay >= currentMaxDay) {
                    // 已经超过记录这个周期账单的时间了,则记录下个月的周期账单
                    newFingerPrint.add(Calendar.MONTH, 1)
                    val maxDay = newFingerPrint.getActualMaximum(Calendar.DATE)
                    // 月份天数不足时取该月最后一天
                    val newDay = Math.min(maxDay, item.repeatValue)
                    newFingerPrint[Calendar.DATE] = newDay
                    newFingerPrint.timeInMillis
                } else {
                    // 还没到记录周期账单的时间
                    val maxDay = newFingerPrint.getActualMaximum(Calendar.DATE)
                    val newDay = Math.min(maxDay, item.repeatValue)
                    newFingerPrint[Calendar.DATE] = newDay
                    newFingerPrint.timeInMillis
                }
                result
            }
            1 -> {
                // 周度
                val currentDay = newFingerPrint[Calendar.DAY_OF_WEEK]
                // repeatValue is compared with Calendar's DAY_OF_WEEK, where Sunday is 1. From
                // Monday (2) to repeatValue 5, the result is (5 - 2 + 7) % 7 = 3 days ahead. On
                // the target day itself it jumps a full week, so no day is posted twice.
                val daysUntilTarget = (item.repeatValue - currentDay + 7) % 7
                if (daysUntilTarget == 0) {
                    newFingerPrint.add(Calendar.DATE, 7)
                } else {
                    newFingerPrint.add(Calendar.DATE, daysUntilTarget)
                }
                newFingerPrint.timeInMillis
            }
            2 -> {
                // 天度
                newFingerPrint.add(Calendar.DATE, if (item.lastRecordTimestamp == 0L) 1 else item.repeatValue)
                newFingerPrint.timeInMillis
            }
            else -> {
                System.currentTimeMillis()
            }
        }
        // 当前下次应该执行的开始时间已经超过了当前,因此不执行
        if (startTime > System.currentTimeMillis()) return false

        // 检查完毕，应该运行了
        // 更新执行时间戳到PeriodEntity中
        item.status = 0
        item.updateTimestamp = System.currentTimeMillis()

        // In each posting branch, lastRecordTimestamp is set before the bill is built, because the
        // bill's datetime is read from it. The period is saved before the bill is inserted.
        when (item.endType) {
            0 -> {
                //　无限执行,那么直接执行即可
                item.lastRecordTimestamp = startTime
                item.runCount = item.runCount + 1
                item.updateTimestamp = System.currentTimeMillis()
                update(item)

                // 执行
                val record = periodEntityToRecordEntity(item)
                BillRepository.insert(record)

                // Calling itself again posts one bill per missed cycle, in date order, until the
                // next computed date is past the current time.
                runPeriod(item)
            }
            1 -> {
                // 执行到指定日期
                if (startTime < item.endValue) {
                    // 还没达到指定的日期,执行即可
                    item.lastRecordTimestamp = startTime
                    item.runCount = item.runCount + 1
                    item.updateTimestamp = System.currentTimeMillis()
                    update(item)

                    // 执行
                    val record = periodEntityToRecordEntity(item)
                    BillRepository.insert(record)

                    runPeriod(item)
                } else {
                    // 已经完成
                    item.status = 2
                    item.updateTimestamp = System.currentTimeMillis()
                    update(item)
                }
            }
            2 -> {
                // 执行 指定次数
                if (item.runCount < item.endValue) {
                    // 没达到指定次数,可以执行
                    item.lastRecordTimestamp = startTime
                    item.runCount = item.runCount + 1
                    item.updateTimestamp = System.currentTimeMillis()
                    update(item)

                    // 执行
                    val record = periodEntityToRecordEntity(item)
                    BillRepository.insert(record)

                    runPeriod(item)
                } else {
                    // 完成
                    item.status = 2
                    item.updateTimestamp = System.currentTimeMillis()
                    update(item)
                }
            }
        }

        return true
    }

    /**
     * A new random id is generated on every call, so each posted occurrence becomes its own bill.
     */
    private fun periodEntityToRecordEntity(item: PeriodEntity) : BillEntity {
        // Expense bills (type 0) are stored with a negative amount.
        return BillEntity(
            id = UUID.randomUUID().toString(),
            type = item.billType,
            amount = if (item.billType == 0) -item.amount else item.amount,
            datetime = item.lastRecordTimestamp,
            remark = item.remark,
            categoryId = item.billCategoryId,
            categoryType = item.billCategoryType,
            bookId = item.bookId,
            accountId = item.accountId,
            recordType = BillRecordType.PERIOD
        )
    }
}
