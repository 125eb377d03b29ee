/*
 * Shows a fixed VIP benefits section. Each view holder keeps its own list of eight EquityModel
 * entries, and each bind gives the holder's inner list an EquityItemAdapter over those entries.
 */
package com.zenvonor.miaoqian.ui.main.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.ui.main.user.adapter.equity_item.EquityItemAdapter
import com.zenvonor.miaoqian.ui.main.user.adapter.equity_item.EquityModel

class UserSectionVipAdapter : BaseSingleItemAdapter<String, UserSectionVipAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, item: String?) {
        // The inner adapter is rebuilt on every bind from the holder's own data. The String item
        // is not used.
        holder.recyclerView.adapter = EquityItemAdapter(context, holder.data)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_user_section_vip, parent, false)
        return VH(itemView)
    }

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val recyclerView: RecyclerView = view.findViewById(R.id.recycler)

        /**
         * Each entry holds a title, a description and a color resource id. EquityItemAdapter turns
         * the id into a tint, for example R.color.chart_1 for the first row.
         */
        val data: List<EquityModel> = listOf(
            EquityModel("无广告", "移除应用内所有广告", R.color.chart_1),
            EquityModel("自动记账", "便捷记录您的账单", R.color.chart_2),
            EquityModel("数据同步", "数据自动关联账号同步", R.color.chart_3),
            EquityModel("账单导出", "支持导出账单到CSV文件", R.color.chart_4),
            EquityModel("多账本", "享有多个不同种类账本", R.color.chart_5),
            EquityModel("密码锁", "密码锁保护你的记账隐私", R.color.chart_6),
            EquityModel("周期记账", "无数量限制的周期记账", R.color.chart_7),
            EquityModel("小组件", "实用小组件便捷操作", R.color.chart_8)
        )
    }
}
