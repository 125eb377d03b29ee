/*
 * ViewPager2 adapter for the main screen tabs, building the bill, statistic, account or user
 * fragment for positions 0 to 3 and reporting the page count given by the caller.
 */
package com.calranex.mqjz.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.calranex.mqjz.ui.main.account.AccountFragment
import com.calranex.mqjz.ui.main.bill.BillFragment
import com.calranex.mqjz.ui.main.statistic.StatisticFragment
import com.calranex.mqjz.ui.main.user.UserFragment

class MainActivityInitViewPagerAdapterClosure(
    private val tabCount: Int,
    manager: FragmentManager,
    lifecycle: Lifecycle,
) :
    FragmentStateAdapter(manager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // Positions outside 0 to 3 fall back to a new BillFragment, so a tabCount above 4 repeats
        // the bill page.
        return when (position) {
            0 -> BillFragment.newInstance()
            1 -> StatisticFragment.newInstance()
            2 -> AccountFragment.newInstance()
            3 -> UserFragment.newInstance()
            else -> BillFragment.newInstance()
        }
    }

    override fun getItemCount(): Int {
        // The count comes from the constructor, not from the branches above.
        return tabCount
    }
}
