/*
 * Shows a yearly bill report for the year that contains the "datetime" extra, with a title, a
 * category ranking, a single-bill ranking and a bar chart built from a list of floats. initView
 * reads the timestamp, wires the views and adapters, starts four collectors on the view model's
 * flows and then triggers staggered loads. Users who are not VIP see a blurred report that will
 * not scroll until a role check passes. The download button renders binding.container to a bitmap
 * and saves it, directly on API 29 and above, and through the WRITE_EXTERNAL_STORAGE permission
 * flow on older versions.
 */
package com.calranex.mqjz.ui.report

import com.github.mikephil.charting.components.XAxis

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet

import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener

import com.calranex.base.util.DateTimeUtil
import com.calranex.base.util.FileUtil
import com.calranex.base.util.ShareUtil

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.github.mikephil.charting.data.BarEntry
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityReportYearlyBinding
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.ReportManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.ui.report.adapter.YearlyBillItemAdapter
import com.calranex.mqjz.ui.report.adapter.YearlyCategoryRankItemAdapter
import com.calranex.mqjz.util.CustomUtil
import com.calranex.mqjz.util.RoundedBarChartRenderer
import com.calranex.mqjz.util.Tips

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReportYearlyActivity : BaseActivity<ActivityReportYearlyBinding>() {
    /**
     * ViewModelProvider(this) scopes the view model to this activity, so it survives configuration
     * changes; lazy defers creating it until watchData or loadData first uses it.
     */
    private val vm: ReportYearlyViewModel by lazy {
        ViewModelProvider(this)[ReportYearlyViewModel::class.java]
    }
    private lateinit var requestPhotoPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Epoch milliseconds; any instant inside a year selects that whole year.
     */
    private var mDatetime: Long = 0
    /**
     * 0 selects the expense labels and names, and any other value selects income; the same value
     * is passed to both view model loads.
     */
    private var mBillType: Int = 0
    internal var mCategoryRankAdapter: YearlyCategoryRankItemAdapter? = null
    internal var mBillRankAdapter: YearlyBillItemAdapter? = null

    override fun getViewBinding(): ActivityReportYearlyBinding {
        return ActivityReportYearlyBinding.inflate(layoutInflater)
    }

    /**
     * initData must run before initTitleView and loadData because both read mDatetime, and the
     * adapters are set before watchData starts the collectors that consume the loaded data.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initData()
        initTitleView()
        initShareButtonView()
        initDownloadButtonView()
        initShowMoreView()
        initCategoryBillRecyclerView()
        initBillBillRecyclerView()
        if (mBillType == 0) {
            binding.tvCategoryRankLabel.text = "钱都花到哪里去啦"
            binding.tvBillRankLabel.text = "单笔支出排行"
        } else {
            binding.tvCategoryRankLabel.text = "分类排行"
            binding.tvBillRankLabel.text = "单笔收入排行"
        }
        watchData()
        loadData()
        ReportManager.onEventBillReport("年度报告")
    }

    private fun initTitleView() {
        // The pattern yields the four-digit year followed by the literal suffix in the pattern.
        binding.tvTitle2.text = DateTimeUtil.formatDate(mDatetime, "yyyy年账单报告")
    }

    private fun initDownloadButtonView() {
        binding.btDownload.setOnThrottleClickListener {
            ReportManager.onEventShare("年度报告")
            // When doRoleAction returns false, nothing is rendered or saved.
            if (UserManager.doRoleAction(
                    this,
                    "查看报告"
                )
            ) {
                // From API 29 on, ShareUtil.viewToBitmap / FileUtil.saveBitmapToGallery save without the legacy storage permission. Older
                // versions go through the WRITE_EXTERNAL_STORAGE flow in checkPhotoPermission.
                if (Build.VERSION.SDK_INT >= 29) {
                    val bitmap = ShareUtil.viewToBitmap(binding.container)
                    // The second element of the returned pair is the message shown to the user.
                    val savedReportImage = FileUtil.saveBitmapToGallery(this, bitmap)
                    Tips.show(savedReportImage.second)
                } else {
                    checkPhotoPermission()
                }
            }
        }
    }

    private fun initShowMoreView() {
        // VIP users get the full, scrollable report at once. Other users get a locked scroll view
        // with the blur and show-more overlay until the button's role check passes.
        if (UserManager.isVip) {
            binding.llShowMore.hideView()
            binding.shapeBlur.hideView()
            binding.scrollView.setScrollable(true)
        } else {
            binding.scrollView.setScrollable(false)
            binding.btShowMore.setOnThrottleClickListener {
                if (UserManager.doRoleAction(
                        this,
                        "查看报告"
                    )
                ) {
                    binding.scrollView.setScrollable(true)
                    binding.llShowMore.hideView()
                    binding.shapeBlur.hideView()
                }
            }
        }
    }

    private fun initBillBillRecyclerView() {
        mBillRankAdapter = YearlyBillItemAdapter()
        binding.billRankRecycler.adapter = mBillRankAdapter
    }

    private fun initCategoryBillRecyclerView() {
        mCategoryRankAdapter = YearlyCategoryRankItemAdapter()
        binding.categoryRankRecycler.adapter = mCategoryRankAdapter
    }

    private fun initShareButtonView() {}

    private fun initData() {
        // Falls back to the current time when the extra is missing, which gives the current year.
        mDatetime = intent.getLongExtra("datetime", System.currentTimeMillis())
    }

    private fun watchData() {
        // Each collector gets its own coroutine because collect suspends for as long as the flow
        // is active, so collecting the flows in sequence inside one launch would leave the later
        // flows unread.
        lifecycleScope.launch {
            vm.billList.collect(ReportYearlyActivityWatchDataClosure1x1(this@ReportYearlyActivity))
        }

        lifecycleScope.launch {
            vm.barList.collect(ReportYearlyActivityWatchDataClosure2x1(this@ReportYearlyActivity))
        }

        lifecycleScope.launch {
            vm.rankList.collect(ReportYearlyActivityWatchDataClosure3x1(this@ReportYearlyActivity))
        }

        lifecycleScope.launch {
            vm.billRankList.collect(ReportYearlyActivityWatchDataClosure4x1(this@ReportYearlyActivity))
        }
    }

    private fun loadData() {
        // These two values bound the whole calendar year of mDatetime, and both loads use the same
        // range.
        val startDate = DateTimeUtil.startOfYear(mDatetime)
        val endDate = DateTimeUtil.endOfYear(mDatetime)
        // Stagger the two loads so the rank list is shown first
        lifecycleScope.launch {
            // From the moment of launch, the rank list is requested after 150 ms and the bill list
            // after 450 ms; destroying the activity cancels lifecycleScope and drops any pending
            // load.
            delay(150)
            vm.loadRankList(startDate, endDate, mBillType)
            delay(300)
            vm.loadBillList(startDate, endDate, mBillType)
        }
    }

    internal fun createBarData(context: Context, data: List<Float>): BarData {
        // The x value is the list position, so a 12-item list gives x from 0 to 11, matching the
        // 12 x-axis labels in createBarChart.
        val entries = data.mapIndexed { index, value -> BarEntry(index.toFloat(), value) }
        val dataSet = BarDataSet(entries, "").apply {
            setValueFormatter(ReportYearlyActivityCreateBarDataClosure2x1())
            setHighLightColor(CustomUtil.getPrimaryColor(context))
            // Each bar is coloured by its own value: above 1000 it is red, otherwise orange, so
            // 1200 is red while 1000 and 800 are orange.
            setColors(values.map {
                if (it.y > 1000) {
                    context.getColor(R.color.red)
                } else {
                    context.getColor(R.color.orange)
                }
            })
        }
        return BarData(dataSet).apply {
            // Each bar takes 0.6 of an x unit, leaving a 0.4 gap between neighbouring bars.
            setBarWidth(0.6f)
            setValueTextSize(10f)
        }
    }

    private fun saveImageToLocal() {
        val bitmap = ShareUtil.viewToBitmap(binding.container)
        // This is the pre-29 save path, reached only once the write permission is granted.
        val savedReportImage = FileUtil.saveBitmapWithTimestamp(this, bitmap)
        Tips.show(savedReportImage.second)
    }

    private fun checkPhotoPermission() {
        // If the permission is granted, the image is saved. If the explanation dialog was shown
        // before, the system request is launched directly. Otherwise the dialog is shown first,
        // and cancelling it does nothing.
        val permissionGranted = ContextCompat.checkSelfPermission(
            this, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        if (!permissionGranted) {
            if (SpManager.hasShowWriteImagePermission) {
                requestPhotoPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                return
            }

            val dialog = ConfirmDialog(this)
            dialog.title = "权限使用说明"
            dialog.content = "${AppManager.appName}请求写入图片文件权限，用于保存图片到手机相册，是否继续?"
            dialog.setListener(object : ConfirmDialog.Listener {
                override fun onConfirm() {
                    requestPhotoPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    // The flag makes the explanation dialog appear only once, so later attempts go
                    // straight to the system request.
                    SpManager.hasShowWriteImagePermission = true
                }

                override fun onCancel() {}
            })
            dialog.build()
            dialog.show()
        } else {
            saveImageToLocal()
        }
    }

    private fun createPhotoPermissionLauncher(): ActivityResultLauncher<String> {
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why onCreate calls this; the callback saves the image or shows a failure tip.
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

    internal fun createBarChart(context: Context): BarChart {
        val barChart = BarChart(context).apply {
            // The chart is display-only: zoom, scaling, clicks and the enabled state are all
            // turned off, and there is no description or legend.
            description = null
            legend.setEnabled(false)
            setPinchZoom(false)
            setScaleEnabled(false)
            setEnabled(false)
            setClickable(false)

            xAxis.apply {
                setDrawGridLines(false)
                setAxisLineColor(ContextCompat.getColor(context, R.color.border_1))
                setPosition(XAxis.XAxisPosition.BOTTOM)
                setValueFormatter(ReportYearlyActivityCreateBarChartClosure1x1())
                // Twelve labels give one label per bar index, and the formatter closure turns each
                // index into its text.
                setLabelCount(12)
            }

            axisLeft.apply {
                setDrawGridLines(false)
                setDrawLabels(false)
                setDrawAxisLine(false)
                // The left axis starts at 0 so bars grow from the baseline, and its labels and
                // lines are hidden.
                setAxisMinimum(0f)
            }

            axisRight.apply {
                setDrawLabels(false)
                setDrawGridLines(false)
                setDrawAxisLine(false)
            }
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // Replaces the default renderer with one built from the chart's own animator and viewport
        // handler.
        barChart.setRenderer(
            RoundedBarChartRenderer(
                barChart,
                barChart.animator,
                barChart.viewPortHandler
            )
        )
        return barChart
    }

    internal fun getBillTypeName(): String {
        // Gives the display word for mBillType, following the same 0-versus-other rule as
        // initView.
        return if (mBillType == 0) "支出" else "收入"
    }

    // Pads the view by the system bar insets
    private fun applySystemBarsPadding(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // This replaces any padding the view already has, and the insets are returned unconsumed
        // so child views still receive them.
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return insets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies system-bar padding to the root report view.
        ViewCompat.setOnApplyWindowInsetsListener(binding.reportYearly, ::applySystemBarsPadding)
        requestPhotoPermissionLauncher = createPhotoPermissionLauncher()
    }

    companion object {
        /**
         * The year shown is derived from datetime. Starting from a Context that is not an Activity
         * needs FLAG_ACTIVITY_NEW_TASK, which this Intent does not set.
         */
        fun actionStart(context: Context, datetime: Long) {
            val intent = Intent(context, ReportYearlyActivity::class.java)
            intent.putExtra("datetime", datetime)
            context.startActivity(intent)
        }
    }

}
