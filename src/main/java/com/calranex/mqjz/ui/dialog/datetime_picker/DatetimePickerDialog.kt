/*
 * Lets the user pick a date and a minute-precision time and reports the result as a millisecond
 * timestamp, or optionally reports an empty choice. mCalendar holds the working value.
 * setStartTime seeds it, day picks on the calendar replace only its date fields, TimeView changes
 * replace it wholesale, and confirm reports its timeInMillis. initView wires the buttons and the
 * year/month label, then the time controls, then the calendar, whose scroll and select listener
 * run only after a post. The year arrows compute their target from mCalendar, while the month
 * arrows step from the displayed month.
 */
package com.calranex.mqjz.ui.dialog.datetime_picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.haibin.calendarview.CalendarView
import com.calranex.base.base.BaseWindowDialog
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.showView
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.databinding.DialogDatetimePickerBinding
import com.calranex.mqjz.ui.widget.TimeView
import com.calranex.mqjz.util.CustomUtil
import java.util.Calendar

class DatetimePickerDialog(val context: Context): BaseWindowDialog<DialogDatetimePickerBinding>(context) {
    /**
     * Shared by every listener in the dialog, so each edit is seen by later formatting and by
     * confirm.
     */
    var mCalendar: Calendar = Calendar.getInstance()
    /**
     * Read once in initView; when false, the empty button is neither shown nor wired.
     */
    var isShowEmptyButton: Boolean = false
    /**
     * When true, the time button is hidden and TimeView is never wired, so the time part stays as
     * mCalendar held it.
     */
    var isHideTimeButton: Boolean = false

    private var mListener: Listener? = null
    /**
     * Blocks reopening the time panel while it is visible; showTimeViewWrap and hideTimeViewWrap
     * keep it in step.
     */
    private var mShowTimeView = false

    override fun getViewBinding(): DialogDatetimePickerBinding = DialogDatetimePickerBinding.inflate(LayoutInflater.from(context))

    private fun hideTimeViewWrap() {
        binding.timeViewWrap.visibility = View.GONE
        mShowTimeView = false
    }

    private fun initCalendarView() {
        // Posted so the scroll and listener registration run after the calendar view has been laid
        // out.
        binding.calendarView.post {
            val year = mCalendar.get(Calendar.YEAR)
            // Calendar.MONTH is 0 to 11 while the calendar view uses 1 to 12, so March (2) is
            // passed as 3. The select listener subtracts one again.
            val month = mCalendar.get(Calendar.MONTH) + 1
            val day = mCalendar.get(Calendar.DAY_OF_MONTH)
            binding.calendarView.scrollToCalendar(year, month, day, false)

            binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {}

                override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                    // Only the picked day replaces the date fields, keeping the chosen time; the
                    // button text is refreshed from it after every pick.
                    mCalendar.set(calendar.year, calendar.month - 1, calendar.day)

                    binding.tvYearMonth.text = DateTimeUtil.formatDate(mCalendar.timeInMillis, "yyyy/MM")
                    if (!isHideTimeButton) {
                        binding.btTime.text = DateTimeUtil.formatDate(mCalendar.timeInMillis, "HH:mm")
                    }
                }
            })
        }
    }

    private fun initTimeView() {
        if (isHideTimeButton) {
            binding.btTime.hideView()
            return
        }

        binding.btTime.showView()
        // Opening the panel reseeds TimeView from mCalendar, so it reflects any day picked since
        // the last seed.
        binding.btTime.setOnThrottleClickListener {
            if (mShowTimeView) {
                return@setOnThrottleClickListener
            }

            binding.timeView.setStartTime(mCalendar.timeInMillis)
            showTimeViewWrap()
        }
        // Clicking the wrapper closes the panel; mCalendar keeps whatever TimeView last reported.
        binding.timeViewWrap.setOnThrottleClickListener {
            hideTimeViewWrap()
        }
        binding.timeView.setListener(object : TimeView.Listener {
            override fun onChange(calendar: Calendar) {
                // Copies the full instant, date fields included, as TimeView reports it; TimeView
                // was seeded from mCalendar when the panel opened.
                mCalendar.timeInMillis = calendar.timeInMillis
                binding.btTime.text = DateTimeUtil.formatDate(calendar.timeInMillis, "HH:mm")
            }
        })

        // 分钟位精度
        binding.btTime.text = DateTimeUtil.formatDate(mCalendar.timeInMillis, "HH:mm")
        // Seeds TimeView so it matches mCalendar even before the time button is pressed.
        binding.timeView.setStartTime(mCalendar.timeInMillis)
    }

    private fun showTimeViewWrap() {
        binding.timeViewWrap.visibility = View.VISIBLE
        mShowTimeView = true
    }

    override fun initView() {
        super.initView()

        binding.btCancel.setOnThrottleClickListener {
            dismiss()
        }
        // Dismisses first, then reports mCalendar's current instant.
        binding.btConfirm.setOnClickListener {
            dismiss()
            mListener?.onConfirm(mCalendar.timeInMillis)
        }

        binding.tvYearMonth.text = DateTimeUtil.formatDate(mCalendar.timeInMillis, "yyyy/MM")

        // The calendar setup is posted, so its listener is attached after this whole method
        // finishes.
        initTimeView()
        initCalendarView()

        binding.btYearLeft.setOnThrottleClickListener {
            // 减去一年
            val year = mCalendar.get(Calendar.YEAR) - 1
            val month = mCalendar.get(Calendar.MONTH) + 1
            val day = mCalendar.get(Calendar.DAY_OF_MONTH)
            binding.calendarView.scrollToCalendar(year, month, day, false)

            // 手机震
            CustomUtil.performHapticFeedback(context)
        }
        binding.btMonthLeft.setOnThrottleClickListener {
            // Steps from the currently displayed month, not from mCalendar.
            binding.calendarView.scrollToPre(false)

            // 手机震
            CustomUtil.performHapticFeedback(context)
        }

        binding.btYearRight.setOnThrottleClickListener {
            // 加上一年
            val year = mCalendar.get(Calendar.YEAR) + 1
            val month = mCalendar.get(Calendar.MONTH) + 1
            val day = mCalendar.get(Calendar.DAY_OF_MONTH)
            binding.calendarView.scrollToCalendar(year, month, day, false)

            // 手机震
            CustomUtil.performHapticFeedback(context)
        }
        binding.btMonthRight.setOnThrottleClickListener {
            binding.calendarView.scrollToNext(false)

            // 手机震
            CustomUtil.performHapticFeedback(context)
        }

        // The button is wired only when shown, and onEmpty fires after dismiss.
        if (isShowEmptyButton) {
            binding.btEmpty.showView()
            binding.btEmpty.setOnThrottleClickListener {
                dismiss()
                mListener?.onEmpty()
            }
        }
    }

    fun setListener(listener: Listener) {
        this.mListener = listener
    }

    fun setStartTime(value: Long) {
        // Before initView this sets the initial label, scroll and TimeView. Afterwards it changes
        // only what confirm reports, without refreshing the labels.
        mCalendar.timeInMillis = value
    }

    interface Listener {
        fun onConfirm(timestamp: Long)
        fun onEmpty()
    }
}
