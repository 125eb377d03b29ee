/*
 * Shows the twelve months of one year and reports a tapped month as a timestamp. onCreate takes
 * the year and day of month from the datetime argument. initView builds the adapter before
 * handleYearClick(0), because submitList is skipped while mAdapter is null. The arrow buttons
 * shift mYear by one and resubmit the list. A tap on a month combines the shown year, the tapped
 * month and the original day, clamped to that month's length, with the current time of day.
 */
package com.calranex.mqjz.ui.widget.year_month_picker.month

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calranex.base.base.BaseFragment
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.databinding.FragmentMonthPickerBinding
import com.calranex.mqjz.util.CustomUtil
import java.util.Calendar
import kotlin.math.min

private const val ARG_DATETIME = "datetime"

/**
 * 年月选择器 选择月
 */
class MonthPickerFragment : BaseFragment<FragmentMonthPickerBinding>() {
    private var mListener: Listener? = null
    private var mDatetime: Long = 0
    private var mYear = 0
    /**
     * Without arguments the day stays 1 and the year stays 0.
     */
    private var mDay = 1
    private var mAdapter: MonthItemAdapter? = null
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMonthPickerBinding {
        return FragmentMonthPickerBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.btLeft.setOnThrottleClickListener {
            CustomUtil.performHapticFeedback(requireContext())
            handleYearClick(-1)
        }
        binding.btRight.setOnThrottleClickListener {
            CustomUtil.performHapticFeedback(requireContext())
            handleYearClick(1)
        }

        initRecyclerView()

        handleYearClick(0)
    }

    private fun handleSelect(position: Int) {
        // getInstance starts from the current moment, so its hour, minute, second and milliseconds
        // carry into the reported timestamp.
        val calendar = Calendar.getInstance()
        // Setting day 1 before the month keeps a lenient roll-over out of getActualMaximum: with
        // mDay 31 and position 1 in 2023, the maximum is 28 and the result is 28 February.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, mYear)
        calendar.set(Calendar.MONTH, position)
        // keep the day, clamped to the length of the chosen month
        val day = min(mDay, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        calendar.set(Calendar.DAY_OF_MONTH, day)
        mListener?.onSelect(calendar.timeInMillis)
    }

    private fun handleYearClick(value: Int) {
        // A value of 0 only refreshes the year text and the list for the current year.
        mYear += value
        setYearTextView()
        val year = mYear
        // Each entry holds the same year, and the adapter treats its position as the month.
        val years = IntArray(12) { year }
        val list = years.asList()
        mAdapter?.submitList(list)
    }

    private fun initRecyclerView() {
        // The highlight is fixed to the argument's year and month, so it shows only while that
        // year is displayed and does not follow later taps.
        mAdapter = MonthItemAdapter(mDatetime)
        mAdapter?.setOnItemClickListener { _, _, position ->
            Log.d("initRecyclerView", position.toString())
            handleSelect(position)
        }
        binding.rcMonth.adapter = mAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mDatetime = it.getLong(ARG_DATETIME)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = mDatetime
            mYear = calendar.get(Calendar.YEAR)
            mDay = calendar.get(Calendar.DAY_OF_MONTH)
        }
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    private fun setYearTextView() {
        binding.tvYear.text = "$mYear 年"
    }

    interface Listener {
        fun onSelect(datetime: Long)
    }

    companion object {

        @JvmStatic
        fun newInstance(datetime: Long): MonthPickerFragment {
            val fragment = MonthPickerFragment()
            val args = Bundle()
            args.putLong(ARG_DATETIME, datetime)
            fragment.arguments = args
            return fragment
        }
    }
}
