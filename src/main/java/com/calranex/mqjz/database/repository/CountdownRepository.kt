/*
 * Wraps the countdown DAO in suspend calls on Dispatchers.IO and adds per-type icons and colours,
 * repeat options and next-date resolution. computeLunarYearEvent and computeLunarMonthEvent write
 * child rows keyed to a main row's id. getEventList reads only main rows, and computeEvent
 * resolves each one's next date from those children when lunar or from its RRULE when solar.
 * delete only flags a row, while destroy removes it.
 */
package com.calranex.mqjz.database.repository

import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.constant.CountdownType
import com.calranex.mqjz.constant.RepeatType
import com.calranex.mqjz.database.AppDatabase
import com.calranex.mqjz.database.entity.CountdownEntity
import com.calranex.mqjz.model.ReminderModel
import com.calranex.mqjz.model.RepeatModel
import com.calranex.mqjz.util.EventUtil
import com.calranex.mqjz.util.LunarUtil
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 倒数日。农历重复的日子在保存时展开成子记录（originCountdownId 指向主记录），每条子记录是一次公历日期。
 */
object CountdownRepository {
    private val dao = AppDatabase.getInstance().countdownDao()

    /**
     * 提醒选项：日子保存在当天 9 点，minutes 是提前的分钟数
     */
    val reminderList = listOf(
        ReminderModel("DAY", "当天 9:00", 0),
        ReminderModel("ONE_DAY", "提前1天", 24 * 60),
        ReminderModel("THREE_DAYS", "提前3天", 3 * 24 * 60),
        ReminderModel("ONE_WEEK", "提前7天", 7 * 24 * 60),
    )

    /**
     * Three choices in the same order as the keys of repeatTypeMap and repeatMap, where NONE maps
     * to an empty rule that computeEvent treats as not repeating.
     */
    val repeatList = listOf(
        RepeatModel(RepeatType.NONE, false),
        RepeatModel(RepeatType.MONTHLY, false),
        RepeatModel(RepeatType.YEARLY, false),
    )

    val repeatTypeMap = mapOf(RepeatType.NONE to "不重复", RepeatType.MONTHLY to "每月", RepeatType.YEARLY to "每年")

    /**
     * 重复类型对应的日历重复规则（RRULE）
     */
    val repeatMap = mapOf(RepeatType.NONE to "", RepeatType.MONTHLY to "FREQ=MONTHLY", RepeatType.YEARLY to "FREQ=YEARLY")

    /**
     * Each when is exhaustive, so adding a CountdownType stops compiling until all four mappings
     * here cover it.
     */
    fun getResourceId(type: CountdownType) = when (type) {
        CountdownType.LIVE -> R.mipmap.cd_live
        CountdownType.ANNIVERSARY -> R.mipmap.cd_anniversary
        CountdownType.BIRTHDAY -> R.mipmap.cd_birthday
    }

    fun getBgResourceId(type: CountdownType) = when (type) {
        CountdownType.LIVE -> R.mipmap.cd_live_bg
        CountdownType.ANNIVERSARY -> R.mipmap.cd_anniversary_bg
        CountdownType.BIRTHDAY -> R.mipmap.cd_birthday_bg
    }

    fun getBigBgResourceId(type: CountdownType) = when (type) {
        CountdownType.LIVE -> R.mipmap.cd_live_big_bg
        CountdownType.ANNIVERSARY -> R.mipmap.cd_anniversary_big_bg
        CountdownType.BIRTHDAY -> R.mipmap.cd_birthday_big_bg
    }

    fun getColorId(type: CountdownType) = when (type) {
        CountdownType.LIVE -> R.color.cd_live_text
        CountdownType.ANNIVERSARY -> R.color.cd_anniversary_text
        CountdownType.BIRTHDAY -> R.color.cd_birthday_text
    }

    suspend fun insert(item: CountdownEntity) = withContext(Dispatchers.IO) { dao.insert(item) }

    /**
     * update and updateSync both write the row as given; unlike delete, neither stamps
     * updateTimestamp.
     */
    suspend fun update(item: CountdownEntity) = withContext(Dispatchers.IO) { dao.update(item) }

    suspend fun updateSync(item: CountdownEntity) = withContext(Dispatchers.IO) { dao.update(item) }

    /**
     * Soft delete: the row stays with deleted = 1 so the deletion can still be synced.
     */
    suspend fun delete(item: CountdownEntity) = withContext(Dispatchers.IO) {
        item.deleted = 1
        item.updateTimestamp = System.currentTimeMillis()
        item.deleteTimestamp = System.currentTimeMillis()
        // The caller's object is changed before the write, so it carries deleted = 1 afterwards
        // too.
        dao.update(item)
    }

    suspend fun destroy(item: CountdownEntity) = withContext(Dispatchers.IO) { dao.delete(item) }

    suspend fun loadById(id: String) = withContext(Dispatchers.IO) { dao.loadById(id) }

    /**
     * Reads the child rows that insertLunarChildren links to a main row through originCountdownId.
     */
    suspend fun loadByOriginCountdownId(id: String) = withContext(Dispatchers.IO) { dao.loadByOriginCountdownId(id) }

    suspend fun loadUnSync() = withContext(Dispatchers.IO) { dao.loadUnSync() }

    /**
     * 主记录算出下一次日期后分成（置顶, 其他）两组，即将到来的在前、越近越前，已过去的在后
     */
    suspend fun getEventList(): Pair<List<CountdownEntity>, List<CountdownEntity>> {
        val today = DateTimeUtil.todayStart()
        // Children are dropped so each countdown appears once. false sorts before true, so
        // upcoming dates lead, then nearer first: today+2d, today-1d, today+5d come out as +2d,
        // +5d, -1d, and partition keeps that order in both lists.
        return dao.load().filter { it.originCountdownId.isEmpty() }.map { computeEvent(it) }
            .sortedWith(compareBy<CountdownEntity> { it.date < today }.thenBy { abs(it.date - today) })
            .partition { it.isPinned }
    }

    /**
     * 重复的日子换成今天或以后最近的一次日期；不重复或已没有下一次时原样返回
     */
    suspend fun computeEvent(entity: CountdownEntity): CountdownEntity {
        val today = DateTimeUtil.todayStart()
        val rule = entity.repeatRule
        // No rule means no repeat; the same instance comes back, not a copy.
        if (rule.isNullOrEmpty()) return entity
        val next = if (entity.isLunar) {
            // Earliest child date on or after today; null when every child is past, so the stored
            // date is kept.
            loadByOriginCountdownId(entity.id).map { it.date }.filter { it >= today }.minOrNull()
        } else {
            // Expands the rule from the original date up to 400 days past today, 34,560,000,000
            // ms; the L keeps the product in Long, since 400 * 86400000 exceeds Int.
            EventUtil.generateOccurrences(rule, entity.date, today + 400L * 86400000).firstOrNull { it >= today }
        }
        // Only the returned copy carries the next date, with the same id; nothing is written back.
        return if (next == null) entity else entity.copy(date = next)
    }

    /**
     * 农历每年重复：展开十年的子记录
     */
    suspend fun computeLunarYearEvent(entity: CountdownEntity) {
        val lunar = LunarUtil.solarToLunar(entity.date)
        // Taking the later year skips years already past for an old countdown.
        val start = maxOf(lunar.lunarYear, LunarUtil.solarToLunar(System.currentTimeMillis()).lunarYear)
        // (0..10) is inclusive: start S yields lunar years S through S+10, 11 pairs, all with the
        // original lunar month.
        insertLunarChildren(entity, (0..10).map { (start + it) to lunar.lunarMonth })
    }

    /**
     * 农历每月重复：展开十年的子记录
     */
    suspend fun computeLunarMonthEvent(entity: CountdownEntity) {
        val lunar = LunarUtil.solarToLunar(maxOf(entity.date, System.currentTimeMillis()))
        // 120 consecutive months rolling into the next year: from month 11, i = 2 gives 12 / 12 =
        // 1 more year and 12 % 12 + 1 = month 1. The pairs carry no leap flag.
        insertLunarChildren(entity, (0 until 120).map { i ->
            (lunar.lunarYear + (lunar.lunarMonth - 1 + i) / 12) to ((lunar.lunarMonth - 1 + i) % 12 + 1)
        })
    }

    /**
     * One child per (lunar year, lunar month) on the entity's lunar day and time of day; a month
     * without that day is skipped.
     */
    private suspend fun insertLunarChildren(entity: CountdownEntity, months: List<Pair<Int, Int>>) {
        val lunar = LunarUtil.solarToLunar(entity.date)
        // Subtracting the solar moment of the entity's own lunar date, converted back with its
        // leap flag, leaves an offset that is added to each child so children keep the original's
        // alignment.
        val offset = entity.date - LunarUtil.lunarToSolar(lunar.lunarYear, lunar.lunarMonth, lunar.lunarDay, lunar.isLeapMonth)
        val children = months.mapNotNull { (year, month) ->
            runCatching { LunarUtil.lunarToSolar(year, month, lunar.lunarDay) }.getOrNull()?.let {
                // Fresh id per child and eventId cleared so children don't share the main row's
                // calendar event; originCountdownId is what getEventList filters on and
                // loadByOriginCountdownId reads.
                entity.copy(id = UUID.randomUUID().toString(), eventId = null, date = it + offset, originCountdownId = entity.id)
            }
        }
        // Only this batch insert runs on IO; the conversions above run on the caller's dispatcher.
        withContext(Dispatchers.IO) { dao.insert(children) }
    }
}
