/*
 * Shows one month's bill report. The month comes from the "datetime" extra and drives the title,
 * the calendar position and the range passed to ReportMonthlyViewModel.loadBillList. The view
 * model's billList is collected by ReportMonthlyActivityWatchDataClosure1x1, which is given this
 * activity, so it can reach the internal mDatetime, mMonthStr, setCalendarScheme and
 * getLastMonthTimestamps. Users who are not VIP see a blurred view that won't scroll until
 * doRoleAction allows "查看报告". The same check guards saving the report as an image.
 */
package com.calranex.mqjz.ui.report

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.haibin.calendarview.Calendar
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.DateTimeUtil
import com.calranex.base.util.FileUtil
import com.calranex.base.util.ShareUtil
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.databinding.ActivityReportMonthlyBinding
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.launch

/**
 * The monthly report of the current book for the month of the "datetime" extra (now without it),
 * blurred and locked as the other reports until "查看报告" is allowed; it leads on to the yearly one.
 */
class ReportMonthlyActivity : BaseActivity<ActivityReportMonthlyBinding>() {
    /**
     * Created lazily on first use, which happens in initView after the activity exists.
     */
    private val vm: ReportMonthlyViewModel by lazy { ViewModelProvider(this)[ReportMonthlyViewModel::class.java] }
    /**
     * The report month as epoch milliseconds. Any moment in the month will do, because every use
     * takes only its calendar fields or the start and end of its month.
     */
    internal var mDatetime: Long = 0
    /**
     * A label such as "3月", set in initView; nothing in this class reads it.
     */
    internal var mMonthStr: String = ""

    override fun getViewBinding(): ActivityReportMonthlyBinding =
        ActivityReportMonthlyBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Without the extra the current time is used, so the report covers this month.
        mDatetime = intent.getLongExtra("datetime", System.currentTimeMillis())
        mMonthStr = DateTimeUtil.formatDate(mDatetime, "M月")
        binding.tvTitle2.text = DateTimeUtil.formatDate(mDatetime, "yyyy年MM月账单报告")
        // java.util.Calendar counts months 0 to 11, while the calendar view takes 1 to 12, hence
        // the +1. For a March date MONTH is 2, so 3 is passed.
        val day = java.util.Calendar.getInstance().apply { timeInMillis = mDatetime }
        binding.calendarView.scrollToCalendar(
            day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1, day.get(java.util.Calendar.DAY_OF_MONTH), false
        )
        binding.tvToYearly.setOnThrottleClickListener { ReportYearlyActivity.actionStart(this, mDatetime) }
        // VIP users are unlocked at once. Others keep the blur and the scroll lock until the
        // show-more button's role check passes.
        if (UserManager.isVip) {
            unlock()
        } else {
            binding.scrollView.setScrollable(false)
            binding.btShowMore.setOnThrottleClickListener {
                if (UserManager.doRoleAction(this, "查看报告")) unlock()
            }
        }
        binding.btDownload.setOnThrottleClickListener {
            // The role check also guards the download, so a locked report can't be saved. The
            // whole container is drawn to a bitmap. From Android 10 (Q) it goes to the gallery, on
            // older versions to a timestamped file, and the second value of the returned pair is
            // shown as the tip.
            if (UserManager.doRoleAction(this, "查看报告")) {
                val bitmap = ShareUtil.viewToBitmap(binding.container)
                Tips.show(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) FileUtil.saveBitmapToGallery(this, bitmap).second
                    else FileUtil.saveBitmapWithTimestamp(this, bitmap).second
                )
            }
        }
        // Collection runs in lifecycleScope, so it ends when the activity is destroyed. It starts
        // before the load is requested.
        lifecycleScope.launch {
            vm.billList.collect(ReportMonthlyActivityWatchDataClosure1x1(this@ReportMonthlyActivity))
        }
        // Loads bills from the month's first millisecond to its last.
        vm.loadBillList(DateTimeUtil.startOfMonth(mDatetime), DateTimeUtil.endOfMonth(mDatetime))
    }

    private fun unlock() {
        binding.scrollView.setScrollable(true)
        binding.llShowMore.hideView()
        binding.shapeBlur.hideView()
    }

    /** Marks each day of the month that holds a bill. */
    internal fun setCalendarScheme(items: List<BillEntity>) {
        // Each bill becomes a year/month/day entry keyed by its string form, so several bills on
        // one day share a key: three bills on the 12th give one mark. The month gets +1 as in
        // initView.
        binding.calendarView.setSchemeDate(items.map {
            val date = java.util.Calendar.getInstance().apply { timeInMillis = it.datetime }
            Calendar().apply {
                year = date.get(java.util.Calendar.YEAR)
                month = date.get(java.util.Calendar.MONTH) + 1
                day = date.get(java.util.Calendar.DAY_OF_MONTH)
            }
        }.associateBy { it.toString() })
    }

    /** The whole month before the report's month: its first and last millisecond. */
    internal fun getLastMonthTimestamps(): Pair<Long, Long> {
        // Stepping back one month keeps the day where it can and clamps it otherwise. March 31
        // becomes the last day of February, which still lies in February, so February's start and
        // end are returned.
        val lastMonth = java.util.Calendar.getInstance().apply {
            timeInMillis = mDatetime
            add(java.util.Calendar.MONTH, -1)
        }.timeInMillis
        return Pair(DateTimeUtil.startOfMonth(lastMonth), DateTimeUtil.endOfMonth(lastMonth))
    }
}
