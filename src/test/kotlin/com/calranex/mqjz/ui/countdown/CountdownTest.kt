/*
 * Robolectric tests of the countdown feature, reached from the 我的 tab. The add screen's saves are
 * checked through CountdownRepository. Calendar writes are read back from the shadow content
 * resolver's recorded inserts. The list and detail screens are driven with a pinned countdown
 * seeded straight into the repository. A new countdown's date defaults to nineToday, which the
 * assertions compare against.
 */
package com.calranex.mqjz.ui.countdown

import android.Manifest
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.R
import com.calranex.mqjz.ui.Screens
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.constant.CountdownType
import com.calranex.mqjz.database.entity.CountdownEntity
import com.calranex.mqjz.database.repository.CountdownRepository
import com.calranex.mqjz.util.LunarUtil
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.BaseCursor

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class CountdownTest {
    /**
     * 32,400,000 ms is nine hours, so this is 09:00 on the day that todayStart returns.
     */
    private val nineToday = DateTimeUtil.todayStart() + 32_400_000L

    /**
     * Both halves of the event list are searched. single fails on zero or several matches, so
     * every test uses its own title.
     */
    private suspend fun stored(title: String) = CountdownRepository.getEventList().let { it.first + it.second }.single { it.title == title }

    /**
     * The title is set on the view directly; settling lets the screen pick up the text before the
     * next tap.
     */
    private fun typeIn(add: CountdownAddActivity, title: String) {
        add.binding.etTitle.setText(title)
        AppStart.settle()
    }

    /** 倒数日, from the 我的 tab. */
    private fun countdowns() = AppStart.tap(AppStart.main("我的"), "倒数日") as CountdownActivity

    private fun addScreen() = AppStart.tap(countdowns(), "添加") as CountdownAddActivity

    @Test
    fun aBirthdayIsSavedRepeatingYearlyOnlyWithATitle() = runBlocking {
        // Saving with an empty title is refused with a toast.
        val add = addScreen()
        AppStart.tap(add, "保存")
        assertEquals("请输入标题", Screens.toast())

        // Choosing the birthday type fills the repeat field with 每年 on its own.
        AppStart.tap(add, "类型", CountdownType.BIRTHDAY.label)
        assertEquals("每年", add.binding.tvRepeat.text.toString())
        typeIn(add, "妈妈生日")
        AppStart.tap(add, "保存")

        val saved = stored("妈妈生日")
        // The repeat is stored both as YEARLY and as the rule FREQ=YEARLY. No reminder was set and
        // no calendar access granted, so no calendar event id is recorded.
        assertEquals(listOf(CountdownType.BIRTHDAY, "YEARLY", "FREQ=YEARLY", nineToday, null), listOf(saved.type, saved.repeatType, saved.repeatRule, saved.date, saved.eventId))
        assertTrue(add.isFinishing)
    }

    @Test
    fun aReminderWritesTheEventAndItsAlarmIntoTheCalendar() = runBlocking {
        // Without both calendar permissions the screen has no calendar to write to.
        shadowOf(Screens.app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val resolver = shadowOf(Screens.app.contentResolver)
        // The calendars query returns one row whose every integer column reads 3, so the screen
        // finds calendar id 3.
        resolver.setCursor(Uri.parse("content://com.android.calendar/calendars"), object : BaseCursor() { // one calendar, id 3
            override fun getCount() = 1
            override fun getColumnIndex(columnName: String?) = 0
            override fun moveToFirst() = true
            override fun getInt(columnIndex: Int) = 3
            override fun close() {}
        })
        // Inserts through the shadow resolver get database ids from 40 onward, which gives the
        // event a real id for the reminder to point at.
        resolver.setNextDatabaseIdForInserts(40)
        val add = addScreen()
        typeIn(add, "体检")
        // Opens the reminder picker, chooses one day ahead, and confirms.
        AppStart.tap(add, "提醒", "提前1天", "确定")
        assertEquals("提前1天", add.binding.tvRemindTime.text.toString())
        AppStart.tap(add, "保存")

        val saved = stored("体检")
        // Keyed by URI, so each table's last insert is the one checked.
        val inserts = resolver.insertStatements.associateBy { it.uri }
        val event = inserts.getValue(CalendarContract.Events.CONTENT_URI).contentValues
        assertEquals(listOf("体检", nineToday, 3), listOf(event.getAsString("title"), event.getAsLong("dtstart"), event.getAsInteger("calendar_id")))
        val alarm = inserts.getValue(CalendarContract.Reminders.CONTENT_URI).contentValues
        // One day ahead is 24 × 60 = 1440 minutes. The reminder's event_id must equal the id kept
        // on the countdown, which ties the alarm to the inserted event.
        assertEquals(listOf(24 * 60L, saved.eventId), listOf(alarm.getAsLong("minutes"), alarm.getAsLong("event_id")))
        assertEquals(listOf("ONE_DAY"), saved.reminderList)
    }

    @Test
    fun aLunarYearlyCountdownIsExpandedOverTheYearsAndKeptOutOfTheCalendar() = runBlocking {
        shadowOf(Screens.app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val add = addScreen()
        typeIn(add, "农历生日")
        AppStart.tap(add, "类型", CountdownType.BIRTHDAY.label)
        // Setting the view model stands in for the picker's lunar switch.
        add.vm.isLunar.value = true // the date picker's 农历 switch
        // A reminder is set on purpose. The lunar yearly countdown must still leave no calendar
        // event behind, as the last assertion shows.
        add.vm.reminderList.value = listOf("DAY")
        AppStart.tap(add, "保存")

        val saved = stored("农历生日")
        val lunar = LunarUtil.solarToLunar(nineToday)
        // The saved countdown is expanded into copies that point back to it by its id.
        val years = CountdownRepository.loadByOriginCountdownId(saved.id)
        // Every copy must fall on the same lunar month and day as the start date. For example, if
        // today is lunar 8/15, each copy's solar date converts back to 8/15.
        assertTrue(years.isNotEmpty() && years.all { LunarUtil.solarToLunar(it.date).let { d -> d.lunarMonth == lunar.lunarMonth && d.lunarDay == lunar.lunarDay } })
        assertNull(saved.eventId)
    }

    @Test
    fun pinnedCountdownsComeFirstAndOpenTheDetailThatEditsAndDeletesThem() = runBlocking {
        // A pinned, non-repeating anniversary three days ahead (3 × 86,400,000 ms).
        val pinned = CountdownEntity(UUID.randomUUID().toString(), title = "纪念日", date = nineToday + 3 * 86_400_000L,
            type = CountdownType.ANNIVERSARY, repeatType = "NONE", isPinned = true)
        CountdownRepository.insert(pinned)
        val list = countdowns()
        // Row 0 must be the pinned countdown, since pinned ones are listed first.
        val first = Screens.row(list.binding.recycler, 0)
        // The title is padded with U+2005 spaces on both sides of the name.
        val title = "距离\u2005纪念日\u2005还有"
        assertEquals(title, first.findViewById<TextView>(R.id.tv_title).text.toString())

        val detail = AppStart.tap(list, title) as CountdownDetailActivity
        // The detail shows the bare title and the 3 days left.
        assertEquals(listOf("纪念日", "3"), listOf(detail.binding.tvCountdownTitle.text.toString(), detail.binding.tvDays.text.toString()))
        val card = detail.binding.container // the card 保存图片 captures holds the countdown's title, days and date
        assertTrue(card.width > 0 && card.height > 0)
        // Walks up the parent chain from each text view to check that the captured card contains
        // it.
        assertTrue(listOf(detail.binding.tvCountdownTitle, detail.binding.tvDays, detail.binding.tvDate).all { generateSequence(it as View) { v -> v.parent as? View }.contains(card) })
        AppStart.tap(detail, "保存图片")
        assertEquals("图片已保存到相册", Screens.toast())
        val edit = AppStart.tap(detail, "编辑") as CountdownAddActivity
        // The edit screen fills its fields asynchronously, so the test waits for the title.
        AppStart.waitFor { edit.binding.etTitle.text.toString() == "纪念日" }
        assertEquals("不重复", edit.binding.tvRepeat.text.toString()) // as saved, not the anniversary's default
        // Deleting from the detail needs the confirmation, after which the row is gone.
        AppStart.tap(detail, "删除", "确定")
        assertNull(CountdownRepository.loadById(pinned.id))
    }
}
