/*
 * Shows month, year and custom-range pickers as pages of a ViewPager in a bottom-sheet dialog,
 * with a TabLayout kept in step with the pages. Callers set the values through the setters before
 * the dialog's view is built, because initView reads them once to create the tabs and child
 * fragments. Each child fragment reports back through a listener that forwards a fixed mode code
 * (0 month, 1 year, 2 range) to mListener and then dismisses the dialog.
 */
package com.calranex.mqjz.ui.widget.year_month_picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.calranex.base.base.BaseBottomSheetDialog
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.databinding.DialogYearMonthPickerBinding
import com.calranex.mqjz.ui.widget.year_month_picker.custom.CustomPickerFragment
import com.calranex.mqjz.ui.widget.year_month_picker.month.MonthPickerFragment
import com.calranex.mqjz.ui.widget.year_month_picker.year.YearPickerFragment
import com.calranex.mqjz.util.CustomUtil

class YearMonthPickerDialog : BaseBottomSheetDialog<DialogYearMonthPickerBinding>() {

    /**
     * 时间点
     */
    private var mDatetime = System.currentTimeMillis()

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
     * The default range runs from the start to the end of today, and the custom picker starts from
     * it unless setRangeTime replaces it before the view is built.
     */
    private var mStartTime = DateTimeUtil.todayStart()
    private var mEndTime = DateTimeUtil.todayEnd()

    private var mListener: Listener? = null

    companion object {
        @JvmStatic
        fun newInstance(): YearMonthPickerDialog {
            return YearMonthPickerDialog()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogYearMonthPickerBinding {
        return DialogYearMonthPickerBinding.inflate(inflater, container, false)
    }

    private fun addNewTab(title: String) {
        val tab: TabLayout.Tab = binding.tabLayout.newTab()
        tab.text = title
        binding.tabLayout.addTab(tab)
    }

    /**
     * 自定义时间选择
     */
    private fun createCustomPickerFragment(): CustomPickerFragment {
        // A range choice is reported as mode 2 with both ends, and only then is the dialog closed.
        return CustomPickerFragment.newInstance(mStartTime, mEndTime).apply {
            setListener(object : CustomPickerFragment.Listener {
                override fun onSelect(startTime: Long, endTime: Long) {
                    this@YearMonthPickerDialog.mListener?.onRangeSelect(2, startTime, endTime)
                    this@YearMonthPickerDialog.dismiss()
                }
            })
        }
    }

    /**
     * 创建按月查看Fragment
     */
    private fun createMonthPickerFragment(): MonthPickerFragment {
        // A month choice is reported as mode 0, and the year picker below reports mode 1; these
        // codes equal the page indexes in the three-page layout.
        return MonthPickerFragment.newInstance(mDatetime).apply {
            setListener(object : MonthPickerFragment.Listener {
                override fun onSelect(datetime: Long) {
                    this@YearMonthPickerDialog.mListener?.onSelect(0, datetime)
                    this@YearMonthPickerDialog.dismiss()
                }
            })
        }
    }

    /**
     * 创建按年查看Fragment
     */
    private fun createYearPickerFragment(): YearPickerFragment {
        return YearPickerFragment.newInstance(mDatetime).apply {
            setListener(object : YearPickerFragment.Listener {
                override fun onSelect(datetime: Long) {
                    this@YearMonthPickerDialog.mListener?.onSelect(1, datetime)
                    this@YearMonthPickerDialog.dismiss()
                }
            })
        }
    }

    /**
     * 初始化Tab View
     */
    private fun initTabView() {
        // Tab order must match the fragment order in initViewPager, because a tab's position is
        // used directly as the pager page index; type 0 gives three tabs, 1 gives one, and any
        // other value gives two.
        when (mViewType) {
            0 -> {
                addNewTab("按月查看")
                addNewTab("按年查看")
                addNewTab("自定义")
            }

            1 -> {
                addNewTab("按月查看")
            }

            else -> {
                addNewTab("按月查看")
                addNewTab("按年查看")
            }
        }
        // Tapping a tab moves the pager, and the page listener below selects the matching tab on a
        // swipe, so the two views stay in step in both directions.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
                CustomUtil.changeTabsFont(binding.tabLayout)
            }
        })
        // This is applied once here so the initially selected tab gets its font before any
        // selection event.
        CustomUtil.changeTabsFont(binding.tabLayout)
    }

    private fun initViewPager() {
        val fragments = when (mViewType) {
            0 -> listOf(
                createMonthPickerFragment(),
                createYearPickerFragment(),
                createCustomPickerFragment(),
            )

            1 -> listOf(createMonthPickerFragment())
            else -> listOf(createMonthPickerFragment(), createYearPickerFragment())
        }
        // childFragmentManager ties the lifetime of the pages to this dialog.
        binding.viewPager.adapter = ViewPagerAdapter(childFragmentManager, fragments)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                binding.tabLayout.getTabAt(position)?.select()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // mTimeZone doubles as the starting page, so reopening in year mode lands on the year page
        // without animation; ViewPager clamps an index past the last page, so mode 2 with view
        // type 1 opens on its only page.
        binding.viewPager.setCurrentItem(mTimeZone, false)
    }


    /**
     * Tabs must exist before the pager is set up, because the initial page change may select a tab
     * by its position.
     */
    override fun initView() {
        super.initView()

        initTabView()

        initViewPager()

    }

    /**
     * These setters only store values, so they take effect only if they are called before initView
     * builds the tabs and fragments.
     */
    fun setDatetime(datetime: Long) {
        this.mDatetime = datetime
    }

    fun setListener(listener: Listener) {
        this.mListener = listener
    }

    fun setRangeTime(startTime: Long, endTime: Long) {
        mStartTime = startTime
        mEndTime = endTime
    }

    fun setTimeZone(timeZone: Int) {
        this.mTimeZone = timeZone
    }

    fun setViewType(viewType: Int) {
        this.mViewType = viewType
    }

    /**
     * In both callbacks, timeZone carries the mode code of the picker that produced the result.
     */
    interface Listener {
        /**
         * 选择年月
         */
        fun onSelect(timeZone: Int, datetime: Long)

        /**
         * 选择时间范围
         */
        fun onRangeSelect(timeZone: Int, startTime: Long, endTime: Long)
    }

}
