/*
 * Shows one year at a time as a twelve-month grid. Arrow buttons step the year, and tapping a
 * month sends the listener a timestamp in that month of the shown year. onCreate reads the
 * starting datetime from the arguments and sets the first shown year. initView then builds the
 * grid and fills it.
 */
package com.zenvonor.miaoqian.ui.widget.year_month_picker.month

import extensions.click
import utils.DateFormatter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenvonor.base.base.BaseFragment
import com.zenvonor.miaoqian.databinding.FragmentMonthPickerBinding
import java.util.Calendar

/**
 *月份选择器
 */
class MonthPickerFragment : BaseFragment<FragmentMonthPickerBinding>() {
    private var mAdapter: MonthItemAdapter? = null
    private var mDatetime: Long = 0

    /**
     * The year currently shown; the arrows change it, and handleSelect builds the reported date
     * from it.
     */
    private var mYear: Int = 0

    companion object {
        @JvmStatic
        fun newInstance(datetime: Long) = MonthPickerFragment().apply {
            arguments = Bundle().apply {
                putLong("datetime", datetime)
            }
        }
    }

    private fun handleYearClick(value: Int) {
        // For example, showing 2024 with value -1 gives 2023 and a list of twelve 2023s; value 0
        // only redraws.
        mYear += value
        setYearTextView()
        // The list holds the shown year twelve times because the adapter compares each cell's item
        // with the selected and current year; the adapter is null until initRecyclerView runs.
        mAdapter
            ?.submitList(
                IntArray(12) { mYear }.toList()
            )
    }

    private fun initRecyclerView() {
        mAdapter = MonthItemAdapter(mDatetime).apply {
            setOnItemClickListener { _, _, position ->
                Log.d("initRecyclerView", position.toString())
                handleSelect(position)
            }
        }
        binding.rcMonth.adapter = mAdapter
    }

    /**
     * The position is the zero-based month, as Calendar.MONTH expects. Day and time of day come
     * from now, and a day past the chosen month's end is clamped to that month's last day, e.g.
     * day 31 with month 1 gives the end of February.
     */
    private fun handleSelect(position: Int) {
        val calendar = Calendar.getInstance()
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // The day is set to 1 before year and month change so today's day cannot overflow the new
        // month while fields resolve. With day 31 and month 1, the date would roll into March and
        // getActualMaximum would read March's length.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, mYear)
        calendar.set(Calendar.MONTH, position)
        calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
        mListener?.onSelect(calendar.timeInMillis)
    }

    private fun setYearTextView() {
        binding.tvYear.text = mYear.toString() + " 年"
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMonthPickerBinding = FragmentMonthPickerBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.btLeft.click {
            handleYearClick(-1)
        }
        binding.btRight.click {
            handleYearClick(1)
        }
        initRecyclerView()
        // Value 0 keeps the year but writes the label and submits the first list, which needs the
        // adapter built just above.
        handleYearClick(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Reads 0 when the key is missing.
            mDatetime = getLong("datetime")
            mYear = DateFormatter.year(mDatetime)
        }
    }

    private var mListener: Listener? = null

    interface Listener {
        fun onSelect(datetime: Long)
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }
}
