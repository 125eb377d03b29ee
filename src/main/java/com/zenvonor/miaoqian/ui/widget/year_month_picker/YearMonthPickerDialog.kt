/*
 * Shows a bottom sheet with two swipeable pages: a month picker at page 0 and a year picker at
 * page 1. Both pages are built from the stored datetime, and each reports its picks through the
 * dialog's single listener, tagged with the matching PickerType. The tab strip and the pager
 * follow each other: selecting a tab moves the pager, and a page change selects the tab. Datetime,
 * picker type and listener are read when the pages are built in initView, so the caller sets them
 * before the dialog is shown.
 */
package com.zenvonor.miaoqian.ui.widget.year_month_picker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zenvonor.base.base.BaseBottomSheetDialog
import com.zenvonor.miaoqian.databinding.DialogYearMonthPickerBinding
import com.zenvonor.miaoqian.manager.FontManager
import com.zenvonor.miaoqian.ui.widget.year_month_picker.month.MonthPickerFragment
import com.zenvonor.miaoqian.ui.widget.year_month_picker.year.YearPickerFragment

class YearMonthPickerDialog : BaseBottomSheetDialog<DialogYearMonthPickerBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = YearMonthPickerDialog()
    }

    /**
     * Passed to each page fragment when the adapter creates it, so it stays 0 unless setDatetime
     * is called before then.
     */
    private var mDatetime: Long = 0
    private var mPickerType: PickerType = PickerType.MONTH

    /**
     * Walks the TabLayout's first child, the strip holding the tab views, and gives every TextView
     * inside each tab the FontManager.yab typeface.
     */
    private fun changeTabsFont() {
        binding.tabLayout.getChildAt(0).let {
            it as ViewGroup
            for (j in 0 until it.childCount) {
                val tabViewChild = it.getChildAt(j) as ViewGroup
                for (i in 0 until tabViewChild.childCount) {
                    val tabViewChild2 = tabViewChild.getChildAt(i)
                    if (tabViewChild2 is TextView) {
                        tabViewChild2.typeface = FontManager.yab
                    }
                }
            }

        }
    }


    private fun initTabView() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
                changeTabsFont()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // Applied once here so the tabs get the font before any selection event fires, then again
        // after every selection.
        changeTabsFont()
    }

    private fun initViewPager() {
        // The dialog must be shown from an AppCompatActivity, otherwise this cast throws; the
        // pages use that activity's fragment manager together with this dialog's lifecycle.
        val context = context as AppCompatActivity
        val fm = context.supportFragmentManager
        val lifecycle = lifecycle
        binding.viewPager.setAdapter(object : FragmentStateAdapter(fm, lifecycle) {
            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    1 -> {
                        YearPickerFragment.newInstance(mDatetime)
                            .apply {
                                setListener(object : YearPickerFragment.Listener {
                                    override fun onSelect(datetime: Long) {
                                        mListener?.onSelect(PickerType.YEAR, datetime)
                                    }
                                })
                            }
                    }

                    0 -> {
                        MonthPickerFragment.newInstance(mDatetime)
                            .apply {
                                setListener(object : MonthPickerFragment.Listener {
                                    override fun onSelect(datetime: Long) {
                                        mListener?.onSelect(PickerType.MONTH, datetime)

                                    }
                                })
                            }
                    }

                    else -> {
                        MonthPickerFragment.newInstance(mDatetime)
                    }
                }
            }
        })
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the tab in step after a swipe; selecting a tab that is already selected
                // reaches only the empty onTabReselected.
                val tab = binding.tabLayout.getTabAt(position)
                tab?.let {
                    val s = it
                    s.select()
                }
            }
        })
        // The enum ordinal is used directly as the page index, so this relies on PickerType's
        // ordinals matching createFragment's order, month at 0 and year at 1; false skips the
        // scroll animation.
        binding.viewPager.setCurrentItem(mPickerType.ordinal, false)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogYearMonthPickerBinding {
        return DialogYearMonthPickerBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        initViewPager()
        initTabView()
    }

    /**
     * When null, picks from either page are dropped; the dialog only forwards picks and does not
     * dismiss itself.
     */
    private var mListener: Listener? = null

    interface Listener {
        fun onSelect(pickerType: PickerType, datetime: Long)
    }

    fun setDatetime(datetime: Long) {
        mDatetime = datetime
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    fun setPickerType(pickerType: PickerType) {
        mPickerType = pickerType
    }

}
