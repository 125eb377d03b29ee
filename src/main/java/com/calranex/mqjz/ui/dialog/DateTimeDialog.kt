/*
 * Lets the user pick a date and a time and returns the choice as epoch milliseconds. One Calendar
 * field holds the current choice. setStartTime seeds it, initView copies it into the time button
 * and both pickers, and each picker's callback rewrites it. The day picker keeps the chosen hour
 * and minute, the time picker replaces the whole value, and Confirm reports whatever the field
 * holds when pressed.
 */
package com.calranex.mqjz.ui.dialog

import com.calranex.base.base.BaseWindowDialog
import com.calranex.base.util.DateTimeUtil
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.calranex.mqjz.databinding.DialogDateTimeBinding
import com.calranex.mqjz.ui.widget.TimeView
import com.calranex.mqjz.ui.widget.calendar.CalendarDayView
import java.util.Calendar

class DateTimeDialog(val context: Context): BaseWindowDialog<DialogDateTimeBinding>(context) {

    interface Listener {
        fun onConfirm(timestamp: Long)
    }

    private var listener: Listener? = null
    /**
     * Both picker callbacks replace this reference rather than changing it, and setStartTime is
     * the only in-place change. setStartTime must therefore run before initView reads the field to
     * seed the views.
     */
    private var calendar: Calendar = Calendar.getInstance()
    private var showTimeView = false
    var isAutoClose: Boolean = true

    override fun getViewBinding(): DialogDateTimeBinding {
        return DialogDateTimeBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        super.initView()

        binding.btCancel.setOnClickListener {
            dismiss()
        }
        binding.btConfirm.setOnClickListener {
            Log.d("isAutoClose", isAutoClose.toString())
            // With isAutoClose false the dialog stays open, and the listener has to close it.
            if (isAutoClose) {
                dismiss()
            }
            listener?.onConfirm(calendar.timeInMillis)
        }
        binding.btTime.setOnClickListener {
            if (!showTimeView) showTimeViewWrap()
        }
        binding.timeViewWrap.setOnClickListener {
            hideTimeViewWrap()
        }
        binding.timeView.setListener(object : TimeView.Listener {
            override fun onChange(calendar: Calendar) {
                this@DateTimeDialog.calendar = calendar
                binding.btTime.text = DateTimeUtil.formatDate(calendar.timeInMillis, "HH:mm")
            }
        })
        binding.btTime.text = DateTimeUtil.formatDate(calendar.timeInMillis, "HH:mm")
        binding.timeView.setStartTime(calendar.timeInMillis)

        initCalendarView()
    }

    private fun initCalendarView() {
        binding.calendarDay.setStartTime(calendar.timeInMillis)
        binding.calendarDay.setListener(object : CalendarDayView.Listener {
            override fun onChange(calendar: Calendar) {
                val picked = calendar.clone() as Calendar
                // Keeps the time already chosen: with 14:30 held and 5 March picked, the result is
                // 5 March 14:30. Seconds and milliseconds come from the picked day.
                picked.set(Calendar.HOUR_OF_DAY, this@DateTimeDialog.calendar.get(Calendar.HOUR_OF_DAY))
                picked.set(Calendar.MINUTE, this@DateTimeDialog.calendar.get(Calendar.MINUTE))
                this@DateTimeDialog.calendar = picked
                // Moves the time picker onto the newly picked day as well, so both views show the
                // same date.
                binding.timeView.setStartTime(picked.timeInMillis)
            }
        })
    }

    private fun showTimeViewWrap() {
        binding.timeViewWrap.visibility = View.VISIBLE
        showTimeView = true
    }

    private fun hideTimeViewWrap() {
        binding.timeViewWrap.visibility = View.GONE
        showTimeView = false
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setStartTime(value: Long) {
        calendar.timeInMillis = value
    }

}
