/*
 * Shows a bill report for either a whole year or a single month, chosen through a year/month
 * picker, with category and single-bill rankings, a bar chart and a month calendar. The fields
 * mTimeZone (1 means year, anything else month), mDatetime and mBillType are the shared state that
 * every load, title and snapshot reads. initView wires the views, starts one collector per
 * ViewModel flow in watchData, then calls loadData after a short delay; loadData swaps the visible
 * container and asks the ViewModel to query the matching time range. The collected results are
 * handed to handler objects built with this activity, which use its internal helpers and adapters.
 * The download button snapshots whichever container is visible and saves it, asking for storage
 * permission only below Android 10.
 */
package com.calranex.mqjz.ui.report

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.haibin.calendarview.Calendar
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.showView
import com.calranex.base.util.DateTimeUtil
import com.calranex.base.util.FileUtil
import com.calranex.base.util.ShareUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.databinding.ActivityReportBinding
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.ReportManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.ui.dialog.multi_book_option.MultiBookOptionDialog
import com.calranex.mqjz.ui.report.adapter.YearlyBillItemAdapter
import com.calranex.mqjz.ui.report.adapter.YearlyCategoryRankItemAdapter
import com.calranex.mqjz.ui.widget.year_month_picker.YearMonthPickerView
import com.calranex.mqjz.util.CustomUtil
import com.calranex.mqjz.util.RoundedBarChartRenderer
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

class ReportActivity : BaseActivity<ActivityReportBinding>() {
    companion object {
        /**
         * Passes no extras, so the report always opens on the current time with mTimeZone at 0,
         * which is the month view.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, ReportActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Created on first access through ViewModelProvider, so the same ViewModel instance survives
     * configuration changes of this activity.
     */
    internal val vm: ReportViewModel by lazy { ViewModelProvider(this)[ReportViewModel::class.java] }
    /**
     * Assigned in onCreate because registerForActivityResult has to be called before the activity
     * reaches the started state.
     */
    private lateinit var requestPhotoPermissionLauncher: ActivityResultLauncher<String>

    /**
     * A value of 1 selects the year container and year queries; every other value, including the
     * initial 0, selects the month path.
     */
    private var mTimeZone: Int = 0
    /**
     * Reference instant for every range calculation; the picker overwrites it on each change
     * before data is reloaded.
     */
    internal var mDatetime: Long = System.currentTimeMillis()
    /**
     * Only read here: 0 picks the expense wording for labels and getBillTypeName, any other value
     * the income wording, and it is forwarded to the year queries.
     */
    private var mBillType: Int = 0

    internal var mBillRankAdapter: YearlyBillItemAdapter? = null
    internal var mCategoryRankAdapter: YearlyCategoryRankItemAdapter? = null
    /**
     * Filled by loadMonthData with the month number plus the month suffix, so handlers read it
     * only after a month load has run.
     */
    internal var mMonthStr: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root page by the system bar insets and returns the insets unconsumed, so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.page)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        requestPhotoPermissionLauncher = createPhotoPermissionLauncher()
    }

    override fun getViewBinding(): ActivityReportBinding =
        ActivityReportBinding.inflate(layoutInflater)

    private fun initCategoryBillRecyclerView() {
        mCategoryRankAdapter = YearlyCategoryRankItemAdapter()
        binding.categoryRankRecycler.setAdapter(mCategoryRankAdapter)
    }

    private fun initBillBillRecyclerView() {
        mBillRankAdapter = YearlyBillItemAdapter()
        binding.billRankRecycler.setAdapter(mBillRankAdapter)
    }


    /**
     * The parsed java.util.Calendar counts months from 0, while the calendar library's Calendar
     * counts from 1; a date in March yields MONTH 2 and is stored as month 3.
     */
    private fun createSchemeCalendar(dateString: String): Calendar {
        val date = DateTimeUtil.parseToCalendar(dateString)
        val calendar = Calendar()
        calendar.setYear(date.get(java.util.Calendar.YEAR))
        calendar.setMonth(date.get(java.util.Calendar.MONTH) + 1)
        calendar.setDay(date.get(java.util.Calendar.DAY_OF_MONTH))
        return calendar
    }

    /**
     * Scrolls the month calendar to the day held in mDatetime, using the same +1 month shift as
     * createSchemeCalendar.
     */
    private fun initCalendarView() {
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = mDatetime
        val year = calendar.get(java.util.Calendar.YEAR)
        val month = calendar.get(java.util.Calendar.MONTH) + 1
        val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
        binding.calendarView.scrollToCalendar(year, month, day, false)
    }

    /**
     * Non-VIP users get a locked scroll view and a blur overlay; both are lifted only when
     * doRoleAction returns true for the button tap.
     */
    private fun initShowMoreView() {
        if (UserManager.isVip) {
            binding.llShowMore.hideView()
            binding.shapeBlur.hideView()
            binding.scrollView.setScrollable(true)
        } else {
            binding.scrollView.setScrollable(false)
            binding.btShowMore.setOnThrottleClickListener {
                if (UserManager.doRoleAction(this, "查看报告")) {
                    binding.scrollView.setScrollable(true)
                    binding.llShowMore.hideView()
                    binding.shapeBlur.hideView()
                }
            }
        }
    }

    private fun initDatePickerView() {
        binding.datetimePicker.setTimeZone(mTimeZone)
        binding.datetimePicker.setViewType(2)
        binding.datetimePicker.setDatetime(mDatetime)
        binding.datetimePicker.setListener(object : YearMonthPickerView.Listener {
            // The new picker state is saved before loadData runs, because loadData and everything
            // it calls read the fields rather than these parameters.
            override fun onChange(timeZone: Int, datetime: Long) {
                mTimeZone = timeZone
                mDatetime = datetime

                loadData()
            }

            override fun onRangeSelect(
                timeZone: Int,
                startTime: Long,
                endTime: Long
            ) {
            }
        })
    }

    private fun initMultiBookView() {
        binding.tvMultiBook.setOnThrottleClickListener {
            // The dialog is seeded with the current book id selection from the ViewModel so it
            // opens with those books already chosen.
            val dialog = MultiBookOptionDialog.newInstance(vm.bookIds.value)
            dialog.setListener(ReportActivityInitMultiBookViewClosure1x1(this))
            dialog.show(supportFragmentManager, "多选账本弹窗")
        }
    }

    private fun initDownloadButtonView() {
        binding.btDownload.setOnThrottleClickListener {
            ReportManager.onEventShare("年度报告")
            if (UserManager.doRoleAction(this, "查看报告")) {
                // From Android 10 (Q) the bitmap is written straight to the gallery without a
                // runtime permission; older versions go through checkPhotoPermission and end in
                // saveImageToLocal instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Snapshots the container that loadData made visible, using the same mTimeZone
                    // test, so the saved image matches what is on screen.
                    val bitmap = if (mTimeZone == 1) {
                        ShareUtil.viewToBitmap(binding.yearContainer)
                    } else {
                        ShareUtil.viewToBitmap(binding.monthContainer)
                    }
                    val msg = FileUtil.saveBitmapToGallery(
                        this,
                        bitmap
                    ).second
                    Tips.show(msg)
                } else {
                    checkPhotoPermission()
                }
            }
        }
    }

    /**
     * With permission granted it saves at once; otherwise it requests the permission directly if
     * the explanation was shown before, or first shows the explanation dialog.
     */
    private fun checkPhotoPermission() {
        val permission = ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (permission == PackageManager.PERMISSION_GRANTED) {
            saveImageToLocal()
        } else {
            if (SpManager.hasShowWriteImagePermission) {
                requestPhotoPermissionLauncher.launch(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } else {
                val dialog = ConfirmDialog(this)
                dialog.title = "权限使用说明"
                dialog.content = "${AppManager.appName}请求写入图片文件权限，用于保存图片到手机相册，是否继续?"
                dialog.setListener(object : ConfirmDialog.Listener {
                    override fun onConfirm() {
                        requestPhotoPermissionLauncher.launch(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )

                        // Set only on confirm, so a cancelled explanation is shown again on the
                        // next download tap.
                        SpManager.hasShowWriteImagePermission = true
                    }

                    override fun onCancel() {

                    }
                })
                dialog.build()
                dialog.show()
            }
        }
    }

    /**
     * On grant the image is saved immediately; on denial a failure tip is shown and nothing is
     * written.
     */
    private fun createPhotoPermissionLauncher(): ActivityResultLauncher<String> {
        return registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                saveImageToLocal()
            } else {
                Tips.show("获取图片存储权限失败")
            }
        }
    }

    private fun saveImageToLocal() {
        val bitmap = if (mTimeZone == 1) {
            ShareUtil.viewToBitmap(binding.yearContainer)
        } else {
            ShareUtil.viewToBitmap(binding.monthContainer)
        }
        // Only the message part of the returned pair is used; it is shown to the user whatever the
        // save outcome was.
        val msg = FileUtil.saveBitmapWithTimestamp(
            this,
            bitmap
        ).second
        Tips.show(msg)
    }

    /**
     * Each flow gets its own coroutine in lifecycleScope, so a collector that never returns cannot
     * block the others and all of them are cancelled with the activity.
     */
    private fun watchData() {
        lifecycleScope.launch {
            vm.bookIds.collect(ReportActivityWatchDataClosure1x1(this@ReportActivity))
        }
        lifecycleScope.launch {
            vm.yearBillList.collect(ReportActivityWatchDataClosure2x1(this@ReportActivity))
        }
        lifecycleScope.launch {
            vm.barList.collect(ReportActivityWatchDataClosure3x1(this@ReportActivity))
        }
        lifecycleScope.launch {
            vm.rankList.collect(ReportActivityWatchDataClosure4x1(this@ReportActivity))
        }
        lifecycleScope.launch {
            vm.billRankList.collect(ReportActivityWatchDataClosure5x1(this@ReportActivity))
        }
        lifecycleScope.launch {
            vm.monthBillList.collect(ReportActivityWatchDataClosure6x1(this@ReportActivity))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // 多选账本
        initMultiBookView()

        // 时间选项选择
        initDatePickerView()

        // 下载按钮
        initDownloadButtonView()
        // 查看更多按钮
        initShowMoreView()
        // 分类排行
        initCategoryBillRecyclerView()
        // 账单排行
        initBillBillRecyclerView()

        // The labels are chosen once here, so a later change to mBillType would not update them.
        if (mBillType == 0) {
            binding.tvCategoryRankLabel.setText("钱都花到哪里去啦")
            binding.tvBillRankLabel.setText("单笔支出排行")
        } else {
            binding.tvCategoryRankLabel.setText("分类排行")
            binding.tvBillRankLabel.setText("单笔收入排行")
        }

        // Collectors are started before the first load so results emitted by that load have a
        // receiver.
        watchData()

        // 延迟100毫秒后加载数据
        lifecycleScope.launch {
            delay(100)
            loadData()
        }

        // 上报"年度报告"事件
        ReportManager.onEventBillReport("年度报告")
    }

    private fun initYearTitleView() {
        binding.tvYearTitle.text = DateTimeUtil.formatDate(mDatetime, "yyyy年账单报告")
    }

    private fun initMonthTitleView() {
        binding.tvMonthTitle.text = DateTimeUtil.formatDate(mDatetime, "yyyy年MM月账单报告")
    }

    /**
     * Toggling the containers here keeps the visible container in step with mTimeZone, which the
     * download path relies on for its snapshot.
     */
    internal fun loadData() {
        if (mTimeZone == 1) {
            binding.yearContainer.showView()
            binding.monthContainer.hideView()
            loadYearData()
        } else {
            binding.yearContainer.hideView()
            binding.monthContainer.showView()

            loadMonthData()
        }
    }

    /**
     * Both queries run in one coroutine, so the rank list call is issued first and the bill list
     * call follows 100 ms later.
     */
    private fun loadYearData() {
        initYearTitleView()

        // The range spans the whole calendar year that contains mDatetime, from its start to its
        // end.
        val startTime = DateTimeUtil.startOfYear(mDatetime)
        val endTime = DateTimeUtil.endOfYear(mDatetime)

        lifecycleScope.launch {
            vm.loadYearRankList(startTime, endTime, mBillType)
            delay(100)
            vm.loadYearBillList(startTime, endTime, mBillType)
        }
    }

    private fun loadMonthData() {
        // Updated before the month title and calendar are set, so handlers that read mMonthStr see
        // the month being loaded.
        mMonthStr = DateTimeUtil.formatDate(mDatetime, "M月")
        initMonthTitleView()
        initCalendarView()

        val startTime = DateTimeUtil.startOfMonth(mDatetime)
        val endTime = DateTimeUtil.endOfMonth(mDatetime)

        // The month bill list is requested after a 150 ms pause; no year rank query is made on
        // this path.
        lifecycleScope.launch {
            delay(150)
            vm.loadMonthBillList(startTime, endTime)
        }
    }

    /**
     * Marks each day that has at least one bill on the month calendar, using one scheme entry per
     * date.
     */
    internal fun setCalendarScheme(items: List<BillEntity>) {
        try {
            val map: MutableMap<String, Calendar> = LinkedHashMap()
            items.forEach { item ->
                val date = DateTimeUtil.formatDate(item.datetime)
                val calendar = createSchemeCalendar(date)
                // Bills on the same day produce equal keys, so the map holds one entry per date;
                // LinkedHashMap keeps the order in which dates first appear.
                val schemeKey = calendar.toString()
                map[schemeKey] = calendar
            }
            binding.calendarView.setSchemeDate(map)
        } catch (e: Exception) {
            Log.d("setCalendarScheme error", e.toString())
        }
    }

    /**
     * Returns the first and last millisecond of the month before mDatetime's month as (start,
     * end).
     */
    internal fun getLastMonthTimestamps(): Pair<Long, Long> {
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = mDatetime
        // 减一个月
        calendar.add(java.util.Calendar.MONTH, -1)
        // Moving to the last day first gives the end bound, for example February 29 23:59:59.999
        // in a leap year, before day 1 00:00:00.000 gives the start bound.
        calendar[java.util.Calendar.DAY_OF_MONTH] =
            calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
        calendar[java.util.Calendar.HOUR_OF_DAY] = 23
        calendar[java.util.Calendar.MINUTE] = 59
        calendar[java.util.Calendar.SECOND] = 59
        calendar[java.util.Calendar.MILLISECOND] = 999
        val lastDayOfMonth = calendar.getTimeInMillis()
        calendar[java.util.Calendar.DAY_OF_MONTH] = 1
        calendar[java.util.Calendar.HOUR_OF_DAY] = 0
        calendar[java.util.Calendar.MINUTE] = 0
        calendar[java.util.Calendar.SECOND] = 0
        calendar[java.util.Calendar.MILLISECOND] = 0
        val firstDayOfMonth = calendar.getTimeInMillis()
        return Pair(firstDayOfMonth, lastDayOfMonth)
    }

    internal fun getBillTypeName(): String {
        return if (mBillType == 0) "支出" else "收入"
    }

    /**
     * Builds a static, non-interactive bar chart that fills its parent, with only bottom x-axis
     * labels shown.
     */
    internal fun createBarChart(context: Context): BarChart {
        val chart = BarChart(context)

        // 设置图表描述
        chart.description = null
        // 隐藏图例
        chart.legend.setEnabled(false)
        // 禁用双指缩放
        chart.setPinchZoom(false)
        // 禁用缩放
        chart.setScaleEnabled(false)
        // 禁用视图
        chart.setEnabled(false)
        // 禁用点击事件
        chart.setClickable(false)

        // 配置X轴
        val xAxis = chart.xAxis
        // 隐藏网格线
        xAxis.setDrawGridLines(false)
        // 网格颜色
        xAxis.setAxisLineColor(
            ContextCompat.getColor(context, R.color.border_1)
        )
        // 设置X轴标签位置为底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        // Up to 12 x labels are requested, one per bar when the data has twelve values.
        xAxis.setValueFormatter(ReportActivityCreateBarChartClosure1x1())
        xAxis.setLabelCount(12)

        // 配置左Y轴
        val leftAxis = chart.getAxisLeft()
        // 隐藏网格线
        leftAxis.setDrawGridLines(false)
        // 隐藏轴标签
        leftAxis.setDrawLabels(false)
        // 隐藏轴线
        leftAxis.setDrawAxisLine(false)
        // 设置最小值为0
        leftAxis.setAxisMinimum(0f)

        // 配置右Y轴
        val rightAxis = chart.getAxisRight()
        // 隐藏轴标签
        rightAxis.setDrawLabels(false)
        // 隐藏网格线
        rightAxis.setDrawGridLines(false)
        // 隐藏轴线
        rightAxis.setDrawAxisLine(false)

        // 设置图表的布局参数
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        chart.setLayoutParams(params)

        // 使用圆角渲染器
        chart.setRenderer(
            RoundedBarChartRenderer(
                chart,
                chart.animator,
                chart.viewPortHandler
            )
        )

        return chart
    }

    /**
     * Each value becomes a bar at x = its index, so data[0] sits at x 0. Bars above 1000 are red
     * and all others orange; the primary colour marks a selected bar.
     */
    internal fun createBarData(context: Context, data: List<Float>): BarData {
        val entries = ArrayList<BarEntry>()
        for (i in data.indices) {
            entries.add(BarEntry(i.toFloat(), data[i]))
        }
        // The empty label is never visible because the legend is disabled in createBarChart.
        val dataSet = BarDataSet(entries, "")
        dataSet.setValueFormatter(ReportActivityCreateBarDataClosure2x1())
        dataSet.setHighLightColor(CustomUtil.getPrimaryColor(context))
        val colors = ArrayList<Int>()
        // Colours are added in entry order, so colour i belongs to bar i; the test is strict, so a
        // value of exactly 1000 is orange and 1000.5 is red.
        dataSet.values.forEach { entry ->
            if (entry.y > 1000) {
                colors.add(context.getColor(R.color.red))
            } else {
                colors.add(context.getColor(R.color.orange))
            }
        }
        dataSet.setColors(colors)
        val barData = BarData(dataSet)
        // Bars sit one x unit apart, so a width of 0.6 leaves a gap of 0.4 between neighbours.
        barData.setBarWidth(0.6f)
        barData.setValueTextSize(10f)

        return barData
    }
}
