/*
 * Shows a fixed list of eight benefit entries, each with a title, a description and a chart colour
 * resource, in a RecyclerView. The base fragment calls getViewBinding to inflate the layout, and
 * initView then calls initVipView, which builds the entries and hands them to EquityItemAdapter.
 */
package com.calranex.mqjz.ui.fragment.equity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.calranex.base.base.BaseFragment
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.FragmentEquityBinding
import com.calranex.mqjz.ui.main.user.adapter.equity_item.EquityItemAdapter
import com.calranex.mqjz.ui.main.user.adapter.equity_item.EquityModel

class EquityFragment : BaseFragment<FragmentEquityBinding>() {
    /**
     * Passes false so the container only supplies layout parameters and the view is not attached
     * here.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEquityBinding = FragmentEquityBinding.inflate(inflater, container, false)

    private fun initVipView() {
        // The array order is the order of the list given to the adapter, so reorder entries here
        // to reorder them.
        val items = arrayOf(
            EquityModel("无广告", "移除应用内所有广告", R.color.chart_1),
            EquityModel("自动记账", "便捷记录您的账单", R.color.chart_2),
            EquityModel("数据同步", "数据自动关联账号同步", R.color.chart_3),
            EquityModel("账单导出", "支持导出账单到CSV文件", R.color.chart_4),
            EquityModel("多账本", "享有多个不同种类账本", R.color.chart_5),
            EquityModel("密码锁", "密码锁保护你的记账隐私", R.color.chart_6),
            EquityModel("周期记账", "无数量限制的周期记账", R.color.chart_7),
            EquityModel("小组件", "实用小组件便捷操作", R.color.chart_8),
        )

        // requireContext throws IllegalStateException when the fragment is detached, so this must
        // run only while attached, as it does from initView.
        binding.recyclerEquity.adapter = EquityItemAdapter(requireContext(), items.asList())
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initVipView()
    }
}
