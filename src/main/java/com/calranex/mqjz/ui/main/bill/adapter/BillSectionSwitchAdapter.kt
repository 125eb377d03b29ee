/*
 * Shows the bill section header with a switch between list (0) and calendar (1) views, and the
 * bound Int chooses the title. Switch changes reach mListener as the option position. A partial
 * bind with a Bundle payload holding the key switch updates the title, hiding the block for 0 and
 * showing it for any other value.
 */
package com.calranex.mqjz.ui.main.bill.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.mqjz.R
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.model.OptionModel
import com.calranex.mqjz.ui.widget.section.SectionHeader
import com.calranex.mqjz.ui.widget.switcher.CustomSwitch

class BillSectionSwitchAdapter : BaseSingleItemAdapter<Int, BillSectionSwitchAdapter.VH>() {

    /**
     * Receives the switch position; while it is null, switch events are dropped.
     */
    var mListener: Listener? = null

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        var switcher: CustomSwitch = view.findViewById(R.id.switcher)
        var sectionHeader: SectionHeader = view.findViewById(R.id.section_header)
        var block: FrameLayout = view.findViewById(R.id.block)
        private val options = listOf(
            OptionModel("列表", 0),
            OptionModel("日历", 1)
        )

        /**
         * This runs once per holder, and the starting option comes from SpManager.defaultBillView,
         * not from the bound item.
         */
        init {
            switcher.setCurrent(SpManager.defaultBillView)
            switcher.setOptions(options)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_bill_switch_section, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, item: Int?) {
        // A null item is treated like 0; a full bind sets only the title and the switch listener
        // and leaves block visibility unchanged.
        if (item == null || item == 0) {
            holder.sectionHeader.setTitle("账单列表")
        } else {
            holder.sectionHeader.setTitle("账单日历")
        }
        // 视图切换按钮
        holder.switcher.setListener(object : CustomSwitch.Listener {
            override fun onChange(position: Int, item: OptionModel<Int>) {
                mListener?.onSwitch(position)
            }
        })
    }

    override fun onBindViewHolder(holder: VH, item: Int?, payloads: List<Any>) {
        if (item == null) return
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item)
        } else {
            // Only the first payload is read, and the cast throws if it is not a Bundle.
            val bundle = payloads[0] as Bundle
            if (bundle.containsKey("switch")) {
                if (item == 0) {
                    holder.sectionHeader.setTitle("账单列表")
                    holder.block.hideView()
                } else {
                    holder.sectionHeader.setTitle("账单日历")
                    holder.block.showView()
                }
            }
        }
    }

    interface Listener {
        fun onSwitch(index: Int)
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

}
