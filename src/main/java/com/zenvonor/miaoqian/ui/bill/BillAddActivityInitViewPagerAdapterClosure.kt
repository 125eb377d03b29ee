/*
 * ViewPager2 adapter that builds a new expense or income fragment for each page, with the page
 * count set by the constructor's tabCount.
 */
package com.zenvonor.miaoqian.ui.bill

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenvonor.miaoqian.ui.bill.view_pager.ExpenseFragment
import com.zenvonor.miaoqian.ui.bill.view_pager.IncomeFragment

class BillAddActivityInitViewPagerAdapterClosure(
        private val tabCount: Int,
        manager: FragmentManager,
        lifecycle: Lifecycle
) : FragmentStateAdapter(manager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // Position 0 gives an expense page and 1 an income page. Any other position, such as 2
        // when tabCount is 3, also gets an expense page.
        return when (position) {
            0 -> ExpenseFragment.newInstance()
            1 -> IncomeFragment.newInstance()
            else -> ExpenseFragment.newInstance()
        }
    }

    override fun getItemCount(): Int = tabCount

}
