/*
 * Writes app events into the system calendar through the CalendarContract content provider, and
 * reads events back for display. Each write first needs both calendar permissions. It then finds
 * or creates a local calendar for this app's account, inserts the event, and attaches one alert
 * reminder per requested minute offset. The returned event id is what the delete and update calls
 * take later, and they check that the event still exists before touching it. The read methods scan
 * every event row in the provider, not only this app's calendar, and turn rows into JSON or
 * CalenderDataStruct lists, with a weekday index computed from the start time.
 */
package com.calranex.mqjz.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.model.EventModel
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object CalendarUtil {
    /**
     * This request code goes to ActivityCompat.requestPermissions, and the activity's
     * permission-result callback receives the same number, so it can tell this request apart from
     * others.
     */
    const val MY_PERMISSIONS_REQUEST_READ_CALENDAR = 1 // 权限请求码

    /**
     * This is the same path as CalendarContract.Calendars.CONTENT_URI; checkCalendarAccount
     * queries it and addCalendarAccount inserts through it.
     */
    private const val CALENDER_URL = "content://com.android.calendar/calendars"

    /**
     * This is the base path for single events; appending an event id addresses one row for query,
     * update or delete.
     */
    private const val CALENDER_EVENT_URL = "content://com.android.calendar/events"

    private const val CALENDER_REMINDER_URL = "content://com.android.calendar/reminders"

    /**
     * These values identify the app's calendar: checkCalendarAccount matches on the account name
     * and type, and addCalendarAccount writes the same values, so changing them hides existing
     * calendars from the lookup and leads to a new one being created.
     */
    private const val CALENDARS_NAME = "XXX"
    private const val CALENDARS_ACCOUNT_NAME = "XXX"
    /**
     * The LOCAL account type marks a calendar kept on the device and not synced by an account's
     * sync adapter.
     */
    private const val CALENDARS_ACCOUNT_TYPE = "LOCAL"
    private const val CALENDARS_DISPLAY_NAME = "喵钱账户"

    /*
    * 添加日历事件 返回事件id
    * */
    fun addCalendarEvent(
        context: Context,
        eventModel: EventModel,
        reminderList: List<Int>
    ): Long? {
        Log.d("CalendarEvent", "添加日历事件：$eventModel")
        // Without both permissions the method returns -1, which callers can tell apart from null,
        // the value returned for every later failure.
        if (!checkCalendarPermission(context)) {
            return -1
        }
        // Reuses this app's local calendar, or creates it when none exists.
        val calId = checkAndAddCalendarAccount(context) //获取日历账户的id
        if (calId < 0) {  //获取账户id失败直接返回，添加日历事件失败
            return null
        }
        val values = ContentValues()
        values.put(CalendarContract.Events.TITLE, eventModel.title)
        // DTSTART holds epoch milliseconds, the unit that getCalendarEventsForDays and getWeek
        // expect when they read it back.
        values.put(CalendarContract.Events.DTSTART, eventModel.dtStart)
        values.put(CalendarContract.Events.EVENT_LOCATION, eventModel.eventLocation)
        values.put(CalendarContract.Events.DESCRIPTION, eventModel.description)
        values.put(CalendarContract.Events.CALENDAR_ID, calId)
        // Recurring events carry DURATION together with RRULE, and one-off events carry DTEND,
        // never both; an empty rRule selects the one-off branch.
        if (eventModel.rRule.isNotEmpty()) {
            values.put(CalendarContract.Events.DURATION, eventModel.duration)
            values.put(CalendarContract.Events.RRULE, eventModel.rRule)
        } else {
            values.put(CalendarContract.Events.DTEND, eventModel.dtEnd)
        }
        values.put(CalendarContract.Events.ALL_DAY, eventModel.allDay) //全天事件
        // HAS_ALARM is set to 1 even when reminderList is empty, in which case no reminder rows
        // follow.
        values.put(CalendarContract.Events.HAS_ALARM, 1) //设置有闹钟提醒
        // EVENT_TIMEZONE is required by the provider; all-day events use UTC, others the device's current zone.
        val timeZone: String =
            if (values.getAsBoolean(CalendarContract.Events.ALL_DAY) == true) "UTC" else TimeZone.getDefault().id
        //时区
        values.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone)
        // An exception from the insert, a null result URI or a missing last segment all end in
        // null. For example, a returned URI ending in /events/42 gives eventID 42.
        val eventID = try {
            val registerUri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
            registerUri?.lastPathSegment?.toLong()
        } catch (e: java.lang.Exception) {
            Log.d("CalendarEvent", "添加日历事件失败：$e")
            return null
        } ?: return null

        Log.d("CalendarEvent", "添加日历事件成功：$eventID")
        try {
            //一个事件可能有多个提醒
            for (minutes: Int in reminderList) {
                val values = ContentValues()
                values.put(CalendarContract.Reminders.MINUTES, minutes) //提醒时间
                values.put(CalendarContract.Reminders.EVENT_ID, eventID) //获得事件的id
                values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT) //方式
                val uri =
                    context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, values)
                uri?.lastPathSegment?.toLong()
            }
        } catch (e: Exception) {
            // When a reminder insert fails the method returns null, but the event row and any
            // reminders already inserted stay in the calendar.
            Log.d("CalendarEvent", "添加日历事件提醒失败：$e")
            return null
        }
        return eventID
    }

    /**
     * 获取日历账户的id，如果没有账户，就会去添加
     * @param context Context
     * @return Int
     */
    private fun checkAndAddCalendarAccount(context: Context): Int {
        // An existing calendar id is returned when one is found. Otherwise a calendar is created,
        // and the result is the id from a second lookup, or -1 when creation or that lookup fails.
        var oldId = checkCalendarAccount(context) //获取旧账户的id
        Log.d("CalendarEvent", "旧账户id：$oldId")
        return if (oldId >= 0) {
            oldId
        } else {
            val addNewAccount = addCalendarAccount(context)
            // addCalendarAccount signals failure with -1, so a negative id skips the second lookup
            // and falls through to -1.
            val newAccountId = addNewAccount.toInt().takeIf { it >= 0 }
            newAccountId?.let {
                // The id is read again by query instead of using the inserted id, so it is the
                // first calendar row of this app's account.
                oldId = checkCalendarAccount(context) //重新获取id

                return oldId
            }
            -1
        }
    }

    /*
    * 检查是否存在账户
    * */
    private fun checkCalendarAccount(context: Context): Int {
        // Only calendars of this app's local account are listed.
        val cursor = context.contentResolver.query(
            Uri.parse(CALENDER_URL), null,
            "${CalendarContract.Calendars.ACCOUNT_NAME} = ? AND ${CalendarContract.Calendars.ACCOUNT_TYPE} = ?",
            arrayOf(CALENDARS_ACCOUNT_NAME, CALENDARS_ACCOUNT_TYPE), null
        ) ?: return -1
        // Every path returns an int, with -1 for no rows or any exception; the cursor is closed in
        // finally on each of these paths.
        return try {
            when (cursor.count) {
                //未存在账户信息
                0 -> -1
                else -> {
                    // When several calendars match, the first row returned is used, since the
                    // query gives no sort order.
                    val columnIndex = cursor.getColumnIndex(CalendarContract.Calendars._ID)
                    cursor.moveToFirst()
                    cursor.getInt(columnIndex)
                }
            }
        } catch (e: Exception) {
            -1
        } finally {
            cursor.close()
        }
    }

    /**
     * 添加日历事件账户
     * @param context Context
     * @return Long
     */
    private fun addCalendarAccount(context: Context): Long {
        // The new calendar's time zone is the device's zone at the moment of creation.
        val timeZone: String = TimeZone.getDefault().id //添加时区处理
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, CALENDARS_NAME)
            put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME)
            put(CalendarContract.Calendars.VISIBLE, 1) //是否可见
            put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
            put(
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.CAL_ACCESS_OWNER
            ) //日历权限 可编辑
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone) //时区
            put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME) //所属者
            put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
        }

        // Calendar rows are inserted through a sync-adapter URI whose account name and type
        // parameters match the values put above; the provider takes this form for creating
        // calendars.
        val uri = Uri.parse(CALENDER_URL).run {
            buildUpon()
                .appendQueryParameter(
                    CalendarContract.CALLER_IS_SYNCADAPTER, "true"
                ).appendQueryParameter(
                    CalendarContract.Calendars.ACCOUNT_NAME,
                    CALENDARS_ACCOUNT_NAME
                ).appendQueryParameter(
                    CalendarContract.Calendars.ACCOUNT_TYPE,
                    CALENDARS_ACCOUNT_TYPE
                )
                .build()
        }
        val insertedUri = context.contentResolver.insert(uri, values)
        // ContentUris.parseId reads the trailing numeric segment of the new row's URI; a null URI
        // from the provider gives -1.
        return insertedUri?.let { ContentUris.parseId(insertedUri) } ?: -1
    }

    /**
     * 权限的检查
     * @param context Context
     * @return Boolean
     */
    fun checkCalendarPermission(context: Context): Boolean {
        // READ_CALENDAR and WRITE_CALENDAR must both be granted, and holding only one counts as no
        // access. addCalendarEvent, deleteCalendarEvent and updateCalendarEvent check this first;
        // the read methods below do not.
        val hasReadCalendarPermission =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CALENDAR
            ) == PackageManager.PERMISSION_GRANTED
        val hasWriteCalendarPermission =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_CALENDAR
            ) == PackageManager.PERMISSION_GRANTED
        return hasReadCalendarPermission && hasWriteCalendarPermission
    }

    /**
     * 权限的请求
     * @param activity Activity
     */
    fun requestCalendarPermission(activity: Activity) {
        // The request is asynchronous: the outcome reaches the activity's permission callback with
        // MY_PERMISSIONS_REQUEST_READ_CALENDAR, and nothing here waits for it.
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
            ),
            MY_PERMISSIONS_REQUEST_READ_CALENDAR
        )
    }

    /**
     * 删除日历事件
     * @param context Context
     * @param eventId Long
     */
    fun deleteCalendarEvent(
        context: Context,
        eventId: Long
    ) {
        // A missing permission, a non-positive id or an event that no longer exists all return
        // without any signal to the caller.
        if (!checkCalendarPermission(context)) {
            return
        }
        if (eventId <= 0 || !checkCalendarEvent(context, eventId)) {
            return
        }
        try {
            val eventUri =
                ContentUris.withAppendedId(Uri.parse(CALENDER_EVENT_URL), eventId)
            // The deleted-row count is only logged; provider errors are logged by the catch and
            // not passed on.
            val rows =
                context.contentResolver.delete(eventUri, null, null)
            Log.d("CalendarEvent", "deleteCalendarEventById rows=$rows")
        } catch (e: Exception) {
            Log.e("CalendarEvent", "删除日历事件失败", e)
        }
    }

    /**
     * 更新日历事件
     * @param context Context
     * @param eventId Long
     */
    fun updateCalendarEvent(context: Context, eventId: Long) {
        if (!checkCalendarPermission(context)) {
            return
        }
        if (eventId <= 0 || !checkCalendarEvent(context, eventId)) {
            return
        }
        try {
            val eventUri =
                ContentUris.withAppendedId(Uri.parse(CALENDER_EVENT_URL), eventId)
            val values = ContentValues()
            // Only the title column is written, so all other columns of the event keep their
            // values.
            values.put(CalendarContract.Events.TITLE, "XXXX")
            val rows =
                context.contentResolver.update(eventUri, values, null, null)
            Log.d(
                "CalendarEvent",
                "updateCalendarEvent rows=$rows"
            )
        } catch (e: Exception) {
            Log.e("CalendarEvent", "更新日历事件失败", e)
        }
    }

    /**
     * 查询日历事件
     * @param context Context
     * @param eventId Long
     * @return Boolean
     */
    private fun checkCalendarEvent(
        context: Context,
        eventId: Long
    ): Boolean { //查询日历事件是否存在
        // A zero or negative id returns false without a query.
        if (eventId <= 0) return false
        val eventUri =
            ContentUris.withAppendedId(Uri.parse(CALENDER_EVENT_URL), eventId)
        // use closes the cursor even on the early return inside it; a null cursor counts as zero
        // rows and gives false.
        context.contentResolver.query(eventUri, null, null, null, null).use { cursor ->
            return cursor?.count ?: 0 > 0
        }
    }

    /**
     * 获取星期几
     * @param pTime String
     * @return Int
     */
    private fun getWeek(pTime: String): Int {
        // The result runs from 0 for Sunday to 6 for Saturday, one less than Calendar.DAY_OF_WEEK.
        // For example, DAY_OF_WEEK 2 (Monday) gives 1.
        var week = 0
        // Accepts epoch millisecond text such as DTSTART, or text like "2024-01-07 09:30:00".
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val c = Calendar.getInstance()
        // If the text is neither a number nor in the pattern above, c keeps the current time, so
        // the result is today's weekday.
        try {
            val millis = pTime.toLongOrNull()
            if (millis != null) {
                c.timeInMillis = millis
            } else {
                val date = sdf.parse(pTime)
                c.time = date
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // The weekday is taken in the device's default time zone, so the same instant near
        // midnight can map to different days on devices in different zones.
        val dayForWeek = c.get(Calendar.DAY_OF_WEEK)
        when (dayForWeek) {
            1 -> week = 0
            2 -> week = 1
            3 -> week = 2
            4 -> week = 3
            5 -> week = 4
            6 -> week = 5
            7 -> week = 6
        }
        return week
    }

    /*
    * 获取所有日程事件
    * */
    @SuppressLint("Range")
    fun getCalendar(context: Context): JSONArray {
        // Every event row from every calendar becomes one JSON object whose values are the column
        // texts. JSONObject.put with a null value leaves the key out, so a column such as DTEND on
        // a recurring event is simply absent.
        val calendarEventsArray = JSONArray()
        // A null cursor leaves the array empty, and use closes the cursor once the loop ends.
        context.contentResolver.query(Uri.parse(CALENDER_EVENT_URL), null, null, null, null)
            ?.use { cursor ->
                while (cursor.moveToNext()) {
                    //从cursor中获取事件实体数据，并存储到将JsonArray数组中
                    val calendarEventsObject = JSONObject()
                    val eventId = cursor.getString(cursor.getColumnIndex(CalendarContract.Events._ID))
                    val eventTitle =
                        cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE))
                    val description =
                        cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DESCRIPTION))
                    val location =
                        cursor.getString(cursor.getColumnIndex(CalendarContract.Events.EVENT_LOCATION))
                    val startTime =
                        cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DTSTART))
                    val endTime =
                        cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DTEND))
                    val rRule = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.RRULE)) //重复规则
                    val allDay =
                        cursor.getString(cursor.getColumnIndex(CalendarContract.Events.ALL_DAY))
                    try {
                        calendarEventsObject.put("eventId", eventId)
                        calendarEventsObject.put("eventTitle", eventTitle)
                        calendarEventsObject.put("description", description)
                        calendarEventsObject.put("location", location)
                        calendarEventsObject.put("startTime", startTime)
                        calendarEventsObject.put("endTime", endTime)
                        calendarEventsObject.put("rRule", rRule)
                        calendarEventsObject.put("allDay", allDay)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    calendarEventsArray.put(calendarEventsObject)
                }
            }
        return calendarEventsArray
    }

    /*
    * 获取当天的日程事件
    * */
    @SuppressLint("Range")
    fun getCalendarEventsForDays(
        context: Context,
        dataTime: Long = System.currentTimeMillis()
    ): ArrayList<CalenderDataStruct> {
        // The day bounds for dataTime come from DateTimeUtil and are compared as longs with
        // DTSTART, with both ends inclusive.
        val startAt = DateTimeUtil.startOfDay(dataTime)
        val endAt = DateTimeUtil.endOfDay(dataTime)
        val calendarEventsDataList = arrayListOf<CalenderDataStruct>()
        // All events are read and filtered in memory instead of through a selection argument.
        context.contentResolver.query(Uri.parse(CALENDER_EVENT_URL), null, null, null, null)
            ?.use { cursor ->
                while (cursor.moveToNext()) {
                    val startDt =
                        cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTSTART))
                    // Only DTSTART is tested. An event that starts the day before but runs into
                    // this day is dropped, and a recurring event matches only on the day of its
                    // first occurrence.
                    if (startAt.toLong() <= startDt && startDt <= endAt.toLong()) { //筛选条件 当天的日程
                        //从cursor中获取事件实体数据，并存储到集合中
                        val eventId =
                            cursor.getString(cursor.getColumnIndex(CalendarContract.Events._ID))
                        val eventTitle =
                            cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE))
                        val description =
                            cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DESCRIPTION))
                                ?: ""
                        val location =
                            cursor.getString(cursor.getColumnIndex(CalendarContract.Events.EVENT_LOCATION))
                                ?: ""
                        val startTime =
                            cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DTSTART))
                        val endTime =
                            cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DTEND))
                                ?: ""
                        // ALL_DAY is read as text, so the struct receives the column's 0 or 1 as a
                        // string.
                        val allDay =
                            cursor.getString(cursor.getColumnIndex(CalendarContract.Events.ALL_DAY))
                        // startTime is millisecond text, which getWeek reads as the event's time.
                        val week = getWeek(startTime).toString()
                        calendarEventsDataList.add(
                            CalenderDataStruct(
                                eventId ?: "事件idnull",
                                eventTitle,
                                startTime,
                                endTime,
                                description,
                                location,
                                allDay,
                                week
                            )
                        )
                    }
                }
            }
        return calendarEventsDataList
    }

    @SuppressLint("Range")
    fun getCalenderSchedule(context: Context): ArrayList<CalenderDataStruct> {
        val calendarEventsDataList = arrayListOf<CalenderDataStruct>()
        // Rows are sorted by DTSTART descending, so the latest start comes first, and no date
        // filter is applied.
        context.contentResolver.query(Uri.parse(CALENDER_EVENT_URL), null, null, null,
            "${CalendarContract.Events.DTSTART} DESC")
            ?.use { cursor ->
                while (cursor.moveToNext()) {
                    //从cursor中获取事件实体数据，并存储到集合中
                    val eventId =
                        cursor.getString(cursor.getColumnIndex(CalendarContract.Events._ID))
                    val eventTitle =
                        cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE))
                    val description =
                        cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DESCRIPTION))
                    val location =
                        cursor.getString(cursor.getColumnIndex(CalendarContract.Events.EVENT_LOCATION))
                    val startTime =
                        cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DTSTART))
                    val endTime =
                        cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DTEND))
                    val rRule = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.RRULE)) //重复规则
                    val duration = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DURATION)) //持续时间
                    val allDay =
                        cursor.getString(cursor.getColumnIndex(CalendarContract.Events.ALL_DAY))
                    val week = getWeek(startTime).toString()
                    // Events that addCalendarEvent writes without a rule have no DURATION, so
                    // duration may be null here. rRule, endTime, description and location are
                    // turned into empty strings instead.
                    calendarEventsDataList.add(
                        CalenderDataStruct(eventId,
                            eventTitle,
                            startTime,
                            endTime ?: "", //可能为null
                            description ?: "",
                            location ?: "",
                            allDay,
                            week,
                            rRule ?: "",
                            duration
                        )
                    )
                }
            }
        return calendarEventsDataList
    }
}
