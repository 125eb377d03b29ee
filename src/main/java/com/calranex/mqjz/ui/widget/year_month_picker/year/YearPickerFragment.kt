/*
 * A fragment that lets the user page through a fixed 60-year range, twelve years at a time, and
 * reports the chosen year to a listener. onCreate reads the datetime argument and picks the page
 * that holds its year. initView then builds the adapter with that datetime and submits the first
 * page. The arrow buttons move between pages 0 and 4. A tapped year is turned into a timestamp for
 * the listener.
 */
package com.calranex.mqjz.ui.widget.year_month_picker.year

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.calranex.base.base.BaseFragment
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.databinding.FragmentYearPickerBinding

import java.time.LocalDate
import java.util.Calendar

import kotlin.jvm.JvmStatic

class YearPickerFragment : BaseFragment<FragmentYearPickerBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentYearPickerBinding {
        return FragmentYearPickerBinding.inflate(inflater, container, false)
    }


    companion object {
        @JvmStatic
        fun newInstance(datetime: Long): YearPickerFragment {
            val fragment = YearPickerFragment()
            fragment.arguments = Bundle().apply {
                putLong("datetime", datetime)
            }
            return fragment
        }
    }

    private var mListener: Listener? = null

    /**
     * Pages reachable on each side of the middle page, so there are 2 * maxStep + 1 = 5 pages.
     */
    private val maxStep = 2


    private val yearList = run {
        val size = (maxStep * 2 + 1) * 12
        // For a current year of 2024 this gives 2024 - 24 - 6 = 1994, so the list runs from 1994
        // to 2053 and 2024 sits at index 6 of the middle page.
        val begin = getCurrentYear() - maxStep * 12 - 6
        (begin until begin + size).toList()
    }

    private var currentStep = 0


    private var mAdapter: YearItemAdapter? = null



    private var mDatetime: Long = 0
    private var mYear: Int = 0

    private fun getCurrentYear(): Int {
        return LocalDate.now().year
    }

    /**
     * value is a page offset: 0 redraws the current page and ±1 moves one page.
     */
    private fun handleClick(value: Int) {
        currentStep += value
        val list = (0 until 12).map {
            // Page 2 with a first year of 1994 yields 2018 to 2029.
            val currentIndex = currentStep * 12 + it + yearList.first()
            currentIndex
        }
        mAdapter?.submitList(list)
    }

    private fun handleSelect(year: Int) {
        // Only YEAR is replaced, so month, day and time come from the moment of the tap.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        mListener?.onSelect(calendar.timeInMillis)
    }


    interface Listener {
        fun onSelect(datetime: Long)
    }

    fun setListener(listener: Listener) {
        this.mListener = listener
    }

    private fun initRecyclerView() {
        mAdapter = YearItemAdapter()
        mAdapter?.apply {
            setDatetime(mDatetime)
            setOnItemClickListener { _, _, localPostion ->
                handleSelect(items[localPostion])
            }
        }
        binding.rcYear.adapter = mAdapter
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        //left
        binding.btLeft.setOnThrottleClickListener {
            if (currentStep == 0) {
                return@setOnThrottleClickListener
            }
            handleClick(-1)
        }

        //right
        binding.btRight.setOnThrottleClickListener {
            // maxStep * 2 is the last page index, 4.
            if (currentStep == maxStep * 2) {
                return@setOnThrottleClickListener
            }
            handleClick(1)
        }

        initRecyclerView()

        // Shows the page chosen in onCreate.
        handleClick(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            mDatetime = getLong("datetime")
            mYear = DateTimeUtil.year(mDatetime)
            // A year of 2020 is at index 26, which gives page 2. A year outside the list gives
            // indexOf = -1, and -1 / 12 is 0, which falls back to page 0.
            currentStep = yearList.indexOf(mYear) / 12
        }

    }
}
