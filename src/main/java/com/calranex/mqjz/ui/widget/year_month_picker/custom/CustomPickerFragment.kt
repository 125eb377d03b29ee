/*
 * Lets the user choose a date range and reports it through Listener.onSelect as a start and end in
 * epoch milliseconds. onCreate copies the start and end from the arguments into the two public
 * fields. initView then wires the buttons and ends with setTimeView, which shows those values. The
 * 7-day and 30-day buttons overwrite both fields and report at once. The start and end rows open a
 * date dialog that only updates the stored value and its text, and the save button reports
 * whatever pair is stored at that moment.
 */
package com.calranex.mqjz.ui.widget.year_month_picker.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calranex.base.base.BaseFragment
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.databinding.FragmentCustomPickerBinding
import com.calranex.mqjz.ui.dialog.datetime_picker.DatetimePickerDialog
import java.util.Calendar

private const val ARG_START_TIME = "startTime"
private const val ARG_END_TIME = "endTime"

class CustomPickerFragment : BaseFragment<FragmentCustomPickerBinding>() {
    private var mListener: Listener? = null
    /**
     * Both bounds are epoch milliseconds and stay 0 until onCreate finds arguments; callers can
     * read or overwrite them directly.
     */
    var mStartTime: Long = 0
    var mEndTime: Long = 0

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCustomPickerBinding {
        return FragmentCustomPickerBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // End is the current moment and start is the same time of day seven days earlier, for
        // example 10:00 on the 15th gives 10:00 on the 8th. These values are not cut to the start
        // of a day and setTimeView is not called, so the text rows keep their old dates.
        binding.tvDay7.setOnThrottleClickListener {
            val calendar = Calendar.getInstance()
            mEndTime = calendar.timeInMillis
            calendar.add(Calendar.DAY_OF_MONTH, -7)
            mStartTime = calendar.timeInMillis
            mListener?.onSelect(mStartTime, mEndTime)
        }
        binding.tvDay30.setOnThrottleClickListener {
            val calendar = Calendar.getInstance()
            mEndTime = calendar.timeInMillis
            calendar.add(Calendar.DAY_OF_MONTH, -30)
            mStartTime = calendar.timeInMillis
            mListener?.onSelect(mStartTime, mEndTime)
        }
        binding.lyStartTime.setOnThrottleClickListener {
            // The dialog opens on the stored start with its time buttons hidden; build() runs
            // inside apply so the dialog is configured before show().
            DatetimePickerDialog(requireContext()).apply {
                isHideTimeButton = true
                setStartTime(mStartTime)
                setListener(object : DatetimePickerDialog.Listener {
                    override fun onConfirm(timestamp: Long) {
                        // Picked dates are passed through DateTimeUtil.startOfDay before being
                        // stored; nothing checks that the start stays before the end.
                        mStartTime = DateTimeUtil.startOfDay(timestamp)
                        setTimeView()
                    }

                    // Clearing the dialog leaves mStartTime unchanged.
                    override fun onEmpty() {

                    }

                })
                build()
            }.show()
        }
        binding.lyEndTime.setOnThrottleClickListener {
            DatetimePickerDialog(requireContext()).apply {
                isHideTimeButton = true
                // setStartTime is the dialog's initial value, so here it is seeded with the end
                // bound.
                setStartTime(mEndTime)
                setListener(object : DatetimePickerDialog.Listener {
                    override fun onConfirm(timestamp: Long) {
                        mEndTime = DateTimeUtil.startOfDay(timestamp)
                        setTimeView()
                    }

                    override fun onEmpty() {

                    }

                })
                build()
            }.show()
        }
        // Reports the stored pair unchanged, so saving without edits returns the values from the
        // arguments.
        binding.btSave.setOnThrottleClickListener {
            mListener?.onSelect(mStartTime, mEndTime)
        }

        setTimeView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments both bounds stay 0, and getLong also gives 0 for a missing key.
        arguments?.let {
            mStartTime = it.getLong(ARG_START_TIME)
            mEndTime = it.getLong(ARG_END_TIME)
        }
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    fun setTimeView() {
        binding.tvStartTime.text = DateTimeUtil.formatDate(mStartTime, "yyyy年MM月dd日")
        binding.tvEndTime.text = DateTimeUtil.formatDate(mEndTime, "yyyy年MM月dd日")
    }

    interface Listener {
        fun onSelect(startTime: Long, endTime: Long)
    }

    companion object {

        @JvmStatic
        fun newInstance(startTime: Long, endTime: Long) =
            CustomPickerFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_START_TIME, startTime)
                    putLong(ARG_END_TIME, endTime)
                }
            }
    }
}
