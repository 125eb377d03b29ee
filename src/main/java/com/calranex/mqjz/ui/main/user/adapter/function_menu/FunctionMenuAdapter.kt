/*
 * Single-item adapter for a titled menu section whose entries are a list of SettingItemModel. Each
 * VH creates its binding and a nested FunctionMenuItemAdapter, wired to the inner RecyclerView
 * once at creation. Binds then refresh only the header, click handler and list. Taps are forwarded
 * through the Listener passed to setListener.
 */
package com.calranex.mqjz.ui.main.user.adapter.function_menu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseSingleItemAdapter
import com.calranex.mqjz.databinding.AdapterFunctionMenuBinding
import com.calranex.mqjz.ui.main.user.adapter.setting_item.SettingItemModel

/**
 * 功能菜单
 */
class FunctionMenuAdapter : BaseSingleItemAdapter<List<SettingItemModel>, FunctionMenuAdapter.VH>() {

    /**
     * Stays null until setListener runs; until then, taps are dropped by the safe call.
     */
    private var listener: Listener? = null

    /**
     * Read at bind time, so a change shows only after the item is bound again.
     */
    var sectionHeader = "更多"

    override fun onBindViewHolder(
        holder: VH,
        item: List<SettingItemModel>?
    ) {
        // With a null list, the holder keeps whatever it showed before.
        if (item == null) return

        holder.binding.let {
            it.sectionHeader.setTitle(sectionHeader)
            val adapter = holder.adapter
            // Registered again on each bind and captures the current list, so position indexes the
            // same list submitted below.
            adapter.setOnItemClickListener { _, _, position ->
                listener?.onSelect(item[position])
            }
            adapter.submitList(item)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        val binding: AdapterFunctionMenuBinding = AdapterFunctionMenuBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        val adapter: FunctionMenuItemAdapter = FunctionMenuItemAdapter()
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Attaching here rather than in bind means the inner RecyclerView keeps one adapter for
         * the holder's lifetime.
         */
        init {
            binding.recycler.adapter = adapter
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onSelect(item: SettingItemModel)
    }
}
