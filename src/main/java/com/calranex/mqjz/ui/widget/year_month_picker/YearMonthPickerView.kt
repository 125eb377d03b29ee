/*
 * Shows the current month, year or custom range as a compact date bar, with left and right arrows
 * to step it and a tappable label that opens YearMonthPickerDialog. The mode in mTimeZone decides
 * how the label is formatted, how far an arrow step moves and whether the arrows are visible.
 * Arrow steps and dialog results both update the stored state, redraw the label and report to
 * mListener: ranges go through onRangeSelect and single points through onChange.
 */
package com.calranex.mqjz.ui.widget.year_month_picker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.calranex.base.extensions.dpToPx
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.showView
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.databinding.WidgetYearMonthPickerViewBinding
import com.calranex.mqjz.util.CustomUtil
import java.util.Calendar

class YearMonthPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 时间点
     */
    private var mDatetime: Long = 0

    /**
     * 视图类型
     *  视图展示
     *  0: 显示 按月查看 按年查看 自定义
     *  1: 显示 按月查看
     *  2: 显示 按月查看 按年查看
     */
    private var mViewType = 2

    /**
     * 初始化时区
     */
    private var mTimeZone = 0

    /**
     * Zero on both ends means no range has been set.
     */
    private var mStartTime: Long = 0
    private var mEndTime: Long = 0

    /**
     * When true, taps on the arrows and the label are ignored; it only stores the flag and does
     * not change how the views look.
     */
    private var mDisable = false

    private var mListener: Listener? = null

    private val binding = WidgetYearMonthPickerViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.run {
            btLeft.setOnThrottleClickListener {
                if (mDisable) return@setOnThrottleClickListener
                CustomUtil.performHapticFeedback(context)
                handleClick(-1)
            }
            btRight.setOnThrottleClickListener {
                if (mDisable) return@setOnThrottleClickListener
                CustomUtil.performHapticFeedback(context)
                handleClick(1)
            }
            tvDatetime.setOnThrottleClickListener {
                if (mDisable) return@setOnThrottleClickListener
                showYearMonthPickerDialog()
            }
        }
        // This runs before any caller setters, so the first label is in month mode; call
        // setDatetime again after setTimeZone or setRangeTime to refresh the label and arrows.
        setDatetime(System.currentTimeMillis())
    }

    private fun handleClick(flag: Int) {
        // Calendar.add clamps the day of the month, so one month forward from 31 January gives the
        // last day of February.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = mDatetime
        }
        // Mode 2 matches neither branch, so the time is left unchanged but onChange still fires;
        // the arrows are hidden in that mode by toggleActionView.
        when (mTimeZone) {
            0 -> {
                calendar.add(Calendar.MONTH, flag)
            }

            1 -> {
                calendar.add(Calendar.YEAR, flag)
            }
        }
        mDatetime = calendar.timeInMillis
        setDateTimePrint()

        mListener?.onChange(mTimeZone, mDatetime)
    }

    private fun setDateTimePrint() {
        when (mTimeZone) {
            0 -> {
                binding.tvDatetime.text = DateTimeUtil.formatDate(mDatetime, "yyyy年MM月")
            }

            1 -> {
                binding.tvDatetime.text = DateTimeUtil.formatDate(mDatetime, "yyyy年")
            }

            // Range mode shows both ends to the day, joined by a dash, and ignores mDatetime.
            2 -> {
                val startDateTimeStr = DateTimeUtil.formatDate(mStartTime, "yyyy.MM.dd")
                val endDateTimeStr = DateTimeUtil.formatDate(mEndTime, "yyyy.MM.dd")
                binding.tvDatetime.text = "$startDateTimeStr - $endDateTimeStr"
            }
        }
    }

    private fun showYearMonthPickerDialog() {
        YearMonthPickerDialog.newInstance()
            .apply {
                setTimeZone(mTimeZone)
                setDatetime(mDatetime)
                // A range is passed on only when it is nonzero; otherwise the dialog keeps its own
                // default of today.
                if (mStartTime != 0L || mEndTime != 0L) setRangeTime(mStartTime, mEndTime)
                setViewType(mViewType)
                setListener(object : YearMonthPickerDialog.Listener {
                    override fun onRangeSelect(timeZone: Int, startTime: Long, endTime: Long) {
                        // The dialog's mode replaces this view's mode, so later arrow steps and
                        // labels follow the page the user picked.
                        mTimeZone = timeZone
                        mStartTime = startTime
                        mEndTime = endTime

                        setDateTimePrint()

                        mListener?.onRangeSelect(timeZone, startTime, endTime)
                        toggleActionView()
                    }

                    override fun onSelect(timeZone: Int, datetime: Long) {
                        mTimeZone = timeZone
                        mDatetime = datetime
                        setDateTimePrint()

                        mListener?.onChange(mTimeZone, mDatetime)

                        toggleActionView()
                    }
                })
            }
            .show((context as? AppCompatActivity)?.supportFragmentManager ?: return, "年月选择弹窗")
    }

    /**
     * Range mode hides both arrows and pads the label by 12dp on each side; the other modes show
     * the arrows and restore zero padding.
     */
    private fun toggleActionView() {
        binding.run {
            if (mTimeZone == 2) {
                btLeft.hideView()
                btRight.hideView()
                tvDatetime.setPadding(12.dpToPx(), 0, 12.dpToPx(), 0)
            } else {
                btLeft.showView()
                btRight.showView()
                tvDatetime.setPadding(0, 0, 0, 0)
            }
        }
    }

    fun setDatetime(datetime: Long) {
        this.mDatetime = datetime
        setDateTimePrint()
        toggleActionView()
    }

    fun setDisable(disable: Boolean) {
        this.mDisable = disable
    }

    fun setListener(listener: Listener) {
        this.mListener = listener
    }

    /**
     * Like setTimeZone, this only stores values; the label is redrawn on the next setDatetime,
     * arrow step or dialog result.
     */
    fun setRangeTime(startTime: Long, endTime: Long) {
        mStartTime = startTime
        mEndTime = endTime
    }

    fun setTimeZone(timeZone: Int) {
        this.mTimeZone = timeZone
    }

    /**
     * This is read only when the dialog opens, to choose which pickers it offers.
     */
    fun setViewType(viewType: Int) {
        this.mViewType = viewType
    }

    /**
     * 监听器
     */
    interface Listener {
        /**
         * 选择变动
         */
        fun onChange(timeZone: Int, datetime: Long)

        /**
         * 选择时间范围
         */
        fun onRangeSelect(timeZone: Int, startTime: Long, endTime: Long)
    }

}
