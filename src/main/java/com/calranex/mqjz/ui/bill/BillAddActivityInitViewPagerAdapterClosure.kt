/*
 * Backs a ViewPager2 with a fixed list of prebuilt fragments: the page count is the list size, and
 * each position returns the fragment at that index.
 */
package com.calranex.mqjz.ui.bill

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.calranex.base.base.BaseFragment

class BillAddActivityInitViewPagerAdapterClosure(
  private val fragments: List<BaseFragment<out ViewBinding>>,
  manager: FragmentManager,
  lifecycle: Lifecycle
) : FragmentStateAdapter(manager, lifecycle) {

  /**
   * Indexes the list directly, so any position outside the list throws IndexOutOfBoundsException.
   */
  override fun createFragment(position: Int): Fragment = fragments[position]

  override fun getItemCount(): Int = fragments.size
}
