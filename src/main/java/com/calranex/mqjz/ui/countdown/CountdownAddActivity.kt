/*
 * Lets the user create a countdown entry, or edit one when an "id" extra is passed, and saves it
 * to the database and optionally to the system calendar. Each input control writes its choice into
 * a flow on CountdownAddViewModel, and watchData collects those flows to refresh the screen. On
 * save, the chosen date becomes a timestamp and the repeat choice becomes a recurrence rule. When
 * reminders are set, calendar permission is requested first, and a calendar event is written
 * unless the date is lunar. The entry is then inserted or updated through CountdownRepository and
 * the page closes.
 */
package com.calranex.mqjz.ui.countdown

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.DateTimeUtil
import com.calranex.base.util.ViewUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.constant.CountdownType
import com.calranex.mqjz.database.entity.CountdownEntity
import com.calranex.mqjz.database.repository.CountdownRepository
import com.calranex.mqjz.databinding.ActivityCountdownAddBinding
import com.calranex.mqjz.model.EventModel
import com.calranex.mqjz.model.OptionModel
import com.calranex.mqjz.ui.countdown.dialog.CountdownTypePickDialog
import com.calranex.mqjz.ui.countdown.dialog.reminder_option.ReminderDialog
import com.calranex.mqjz.ui.countdown.dialog.repeat_option.RepeatDialog
import com.calranex.mqjz.ui.widget.switcher.CustomSwitch
import com.calranex.mqjz.util.CalendarUtil
import com.calranex.mqjz.util.PermissionsUtils
import com.calranex.mqjz.util.Tips
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * 添加倒数日
 */
class CountdownAddActivity : BaseActivity<ActivityCountdownAddBinding>() {
    /**
     * Date picker built by initLunarPicker; it stays null until then, so a tap on the date row
     * before that point shows nothing.
     */
    internal var pvCustomLunar: TimePickerView? = null
    /**
     * Created lazily through ViewModelProvider, so the same view model, and every value entered so
     * far, is kept across configuration changes of this activity.
     */
    val vm by lazy { ViewModelProvider(this)[CountdownAddViewModel::class.java] }

    /**
     * 日历权限结果回调，通过后保存数据
     */
    private val permissionsResult = object : PermissionsUtils.IPermissionsResult {
        // Runs only after the calendar permissions are granted, which makes it the save path
        // whenever at least one reminder is chosen.
        override fun passPermissions() {
            saveData()
        }

        override fun forbidPermissions() {
        }
    }

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, CountdownAddActivity::class.java))
        }

        /**
         * The id is stored under the "id" extra, which initData reads to choose edit mode; the
         * overload without it leaves that extra absent, so a new entry is created.
         */
        fun actionStart(context: Context, id: String) {
            Intent(context, CountdownAddActivity::class.java).apply {
                putExtra("id", id)
            }.also { context.startActivity(it) }
        }
    }

    override fun getViewBinding() = ActivityCountdownAddBinding.inflate(layoutInflater)

    /**
     * Runs initData before the views are wired and starts watchData last, so the collectors attach
     * after every listener is in place.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initData()
        initTitleView()
        initTypeView()
        initReminderView()
        initRepeatView()
        initSwitchPinnedView()
        initSaveView()
        binding.llDate.setOnThrottleClickListener {
            ViewUtil.hideKeyboard(binding.etTitle)
            pvCustomLunar?.show()
        }
        watchData()
    }


    private fun initData() {
        val id = intent.getStringExtra("id")
        // The id, which is null for a new entry, is handed to a coroutine tied to the activity
        // lifecycle.
        lifecycleScope.launch(block = CountdownAddActivityInitDataClosure(id, this@CountdownAddActivity))
    }

    private fun initTitleView() {
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            // Null and empty text are both stored as "", the exact value that the save button
            // rejects with a prompt.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    vm.title.value = ""
                } else {
                    vm.title.value = s.toString()
                }
            }
        })
    }

    private fun initTypeView() {
        binding.llType.setOnThrottleClickListener {
            ViewUtil.hideKeyboard(binding.llType)
            CountdownTypePickDialog.newInstance().apply {
                // The dialog opens with the currently stored type already selected.
                type = vm.type.value
                setListener(CountdownAddActivityInitTypeViewClosure1x1(this@CountdownAddActivity))
                show(supportFragmentManager, "设置日子类型")
            }
        }

    }

    private fun initReminderView() {
        binding.llRemind.setOnThrottleClickListener {
            ViewUtil.hideKeyboard(binding.llRemind)
            ReminderDialog(this).apply {
                // The dialog gets both the reminder types already chosen and the full option list
                // from CountdownRepository.
                reminderTypeList = vm.reminderList.value
                reminderList = CountdownRepository.reminderList
                setListener(CountdownAddActivityInitReminderViewDialogClosure1x1x1(this@CountdownAddActivity))
                build()
                show()
            }
        }
    }

    private fun initRepeatView() {
        binding.llRepeat.setOnThrottleClickListener {
            ViewUtil.hideKeyboard(binding.llRepeat)
            val repeatList = if (vm.type.value == CountdownType.ANNIVERSARY || vm.type.value == CountdownType.BIRTHDAY) {
                // 纪念日和生日不能选择“每月重复”
                CountdownRepository.repeatList.filterNot { it.repeatType == "MONTHLY" }
            } else {
                CountdownRepository.repeatList
            }
            RepeatDialog.newInstance().apply {
                title = "重复"
                // The dialog opens on the current repeat choice, but it lists only the options
                // allowed for the current type.
                repeatType = vm.repeatType.value
                this.repeatList = repeatList
                setListener(CountdownAddActivityInitRepeatViewClosure1x1(this@CountdownAddActivity))
                show(this@CountdownAddActivity.supportFragmentManager, "重复日程选择弹窗")
            }
        }
    }

    private fun initSwitchPinnedView() {
        // The pinned flag follows the switch straight away, but it is only persisted when saveData
        // builds the entity.
        binding.switchPinned.setOnCheckedChangeListener { _, isChecked ->
            vm.isPinned.value = isChecked
        }
    }

    private fun initSaveView() {
        binding.btSave.setOnThrottleClickListener {
            // The branches are checked in order: an empty title blocks saving, no reminders saves
            // at once without asking for calendar access, and otherwise READ_CALENDAR and
            // WRITE_CALENDAR are requested and saving continues in permissionsResult.
            when {
                vm.title.value == "" -> {
                    Tips.show("请输入标题")
                }

                vm.reminderList.value.isEmpty() -> {
                    saveData()
                }

                else -> {
                    PermissionsUtils.checkPermissions(
                        this,
                        this.permissionsResult,
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR,
                    )
                }
            }
        }
    }

    /**
     * 保存数据
     */
    private fun saveData() {
        lifecycleScope.launch {
            // 在所选日期的基础上加 9 小时保存
            val saveTimestamp = DateTimeUtil.startOfDay(vm.date.value) + 32400000
            // A repeat type missing from repeatMap gives an empty rule. For MONTHLY, the day is
            // taken from the shifted timestamp: a saved day of 15 appends ";BYMONTHDAY=15".
            var rru = CountdownRepository.repeatMap[vm.repeatType.value] ?: ""
            if (vm.repeatType.value == "MONTHLY") {
                rru += ";BYMONTHDAY=${DateTimeUtil.dayOfMonth(saveTimestamp)}"
            }
            // Keeps the minutes of each option in CountdownRepository.reminderList whose type is
            // selected, so the order follows that list and not the order the user picked them in.
            val rruType = CountdownRepository.reminderList
                .filter { vm.reminderList.value.contains(it.type) }
                .map { it.minutes }
            val eventModel = EventModel(
                title = vm.title.value,
                dtStart = saveTimestamp,
                dtEnd = saveTimestamp,
                rRule = rru,
            )
            try {
                // 如果是编辑修改，将原日历事件删除
                vm.editData?.eventId?.let { eventId ->
                    CalendarUtil.deleteCalendarEvent(this@CountdownAddActivity, eventId)
                }
                // If there are no reminders, or the date is lunar, no calendar event is written
                // and eventId stays null.
                val eventId = if (vm.reminderList.value.isNotEmpty() && !vm.isLunar.value) {
                    // 有提醒，并且不是农历的插入到日历
                    CalendarUtil.addCalendarEvent(this@CountdownAddActivity, eventModel, rruType)
                } else null
                // A null eventId counts as success because no calendar event was needed. A
                // positive id means the insert worked, while zero or a negative id shows the
                // failure tip and keeps the page open.
                if (eventId == null || eventId > 0) {
                    if (vm.editData == null) {
                        // A new entry gets a random UUID as its key.
                        val id = UUID.randomUUID().toString()
                        val dbData = CountdownEntity(
                            id = id,
                            eventId = eventId,
                            title = vm.title.value,
                            date = saveTimestamp,
                            type = vm.type.value,
                            reminderList = vm.reminderList.value,
                            repeatType = vm.repeatType.value,
                            repeatRule = rru,
                            isLunar = vm.isLunar.value,
                            isPinned = vm.isPinned.value,
                        ).apply {
                            // computeLunarYearEvent or computeLunarMonthEvent is applied to the
                            // entity before it is inserted, and only for lunar dates with a YEARLY
                            // or MONTHLY repeat.
                            if (vm.isLunar.value) {
                                // 添加农历每年重复的日子
                                if (vm.repeatType.value == "YEARLY") {
                                    CountdownRepository.computeLunarYearEvent(this)
                                }
                                // 添加农历每月重复的日子
                                if (vm.repeatType.value == "MONTHLY") {
                                    CountdownRepository.computeLunarMonthEvent(this)
                                }
                            }
                        }
                        CountdownRepository.insert(dbData)
                    } else {
                        // Removes entries derived from this countdown and their calendar events
                        // before the update below.
                        deleteNotOriginData()
                        // copy keeps the id and every field not listed from the loaded record, and
                        // stamps updateTimestamp with the current time.
                        val dbData = vm.editData!!.copy(
                            eventId = eventId,
                            title = vm.title.value,
                            date = saveTimestamp,
                            type = vm.type.value,
                            reminderList = vm.reminderList.value,
                            repeatType = vm.repeatType.value,
                            repeatRule = rru,
                            isLunar = vm.isLunar.value,
                            isPinned = vm.isPinned.value,
                            updateTimestamp = System.currentTimeMillis(),
                        ).apply {
                            if (vm.isLunar.value) {
                                // 添加农历每年重复的日子
                                if (vm.repeatType.value == "YEARLY") {
                                    CountdownRepository.computeLunarYearEvent(this)
                                }
                                // 添加农历每月重复的日子
                                if (vm.repeatType.value == "MONTHLY") {
                                    CountdownRepository.computeLunarMonthEvent(this)
                                }
                            }
                        }
                        CountdownRepository.update(dbData)
                    }
                    // Reached only on success, so after a failure the form stays filled in and the
                    // user can retry.
                    finish()
                } else {
                    Tips.show("添加日程失败")
                }
            } catch (e: Exception) {
                // Any exception thrown by the calendar or repository calls above lands here, and
                // the page stays open.
                Tips.show("添加倒数日失败")
            }
        }
    }

    /**
     * 初始化日期选择器，可切换公历/农历
     */
    internal fun initLunarPicker() {
        // The picker starts on the date currently held in the view model.
        val selectedDate: Calendar = Calendar.getInstance().apply { timeInMillis = vm.date.value }

        val startDate: Calendar = Calendar.getInstance().apply { set(1900, 0, 1) }
        // Calendar months count from zero, so the allowed range runs from 1 January 1900 to 28
        // March 2069. The time-of-day fields keep the current time.
        val endDate: Calendar = Calendar.getInstance().apply { set(2069, 2, 28) }

        pvCustomLunar = TimePickerBuilder(
            this
        ) { date, _ -> vm.date.value = date.getTime() }
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(
                R.layout.pickerview_custom_lunar
            ) { v ->
                val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
                val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                val cs = v.findViewById<CustomSwitch>(R.id.switcher)
                // Holds the switch position, with 1 for lunar and 0 for solar. vm.isLunar is only
                // updated from it when the user taps finish, so cancelling leaves the stored mode
                // unchanged.
                val customSwitchCurrent = AtomicReference<Int?>(if (vm.isLunar.value) 1 else 0)

                tvFinish.setOnClickListener {
                    vm.isLunar.value = customSwitchCurrent.get() == 1
                    // returnData passes the picker's current date to the lambda given to
                    // TimePickerBuilder, which writes it to vm.date, and the picker is then
                    // dismissed.
                    pvCustomLunar!!.returnData()
                    pvCustomLunar!!.dismiss()
                }
                tvCancel.setOnClickListener { pvCustomLunar!!.dismiss() }
                // The option values 0 and 1 use the same encoding as customSwitchCurrent.
                val dataList = listOf(OptionModel("公历", 0), OptionModel("农历", 1))
                cs.setCurrent(customSwitchCurrent.get()!!)
                cs.setOptions(dataList)
                // The switch listener receives the shared reference together with the activity.
                cs.setListener(
                    CountdownAddActivityInitLunarPickerClosure2x3(customSwitchCurrent, this@CountdownAddActivity)
                )
            }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isCenterLabel(false)
            .setLineSpacingMultiplier(2.5f)
            .setItemVisibleCount(5)
            .setLunarCalendar(vm.isLunar.value)
            .build()
    }

    /**
     * 删除以当前倒数日为源的数据及其日历事件
     */
    private suspend fun deleteNotOriginData() {
        // With no derived entries nothing is deleted; otherwise each derived entry
        // loses its calendar event first and then its database row.
        val originList =
            CountdownRepository.loadByOriginCountdownId(vm.id.value) ?: return
        // Entries are found by this countdown's id in vm.id, and each one's calendar event is
        // removed before its row.
        originList.forEach { countdown ->
            countdown.eventId?.let { eventId ->
                CalendarUtil.deleteCalendarEvent(
                    this@CountdownAddActivity,
                    eventId
                )
            }
            CountdownRepository.delete(countdown)
        }
        // The page is closed by saveData once the update has been stored.
    }

    private fun watchData() {
        lifecycleScope.launch {
            // combine emits again whenever either the date or the lunar flag changes, pairing it
            // with the latest value of the other, so the date label can follow both.
            combine(vm.date, vm.isLunar, CountdownAddActivityWatchDataClosure1x1()).collect(
                CountdownAddActivityWatchDataClosure1x2(this@CountdownAddActivity)
            )
        }
        // collect suspends its coroutine, so each flow gets its own launch to be watched at the
        // same time as the others.
        lifecycleScope.launch {
            vm.type.collect(CountdownAddActivityWatchDataClosure2x1(this@CountdownAddActivity))
        }
        lifecycleScope.launch {
            vm.reminderList.collect(CountdownAddActivityWatchDataClosure3x1(this@CountdownAddActivity))
        }
        lifecycleScope.launch {
            vm.repeatType.collect(CountdownAddActivityWatchDataClosure4x1(this@CountdownAddActivity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root view by the system bar insets so the content is not drawn under the status
        // and navigation bars. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.countdown_add)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is forwarded to PermissionsUtils along with a message explaining that
        // calendar access is needed to add the countdown, and the outcome then reaches
        // permissionsResult.
        PermissionsUtils.onRequestPermissionsResult(
            this,
            requestCode,
            permissions,
            grantResults,
            "为保证提醒时间准确， 请允许日历权限，否则无法添加倒数日"
        )
    }
}
