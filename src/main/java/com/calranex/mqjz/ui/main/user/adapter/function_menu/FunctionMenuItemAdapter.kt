/*
 * Quick adapter that draws each SettingItemModel as an icon and a title. VH inflates the row
 * binding through the parent's context and keeps it, so binds only set values.
 */
package com.calranex.mqjz.ui.main.user.adapter.function_menu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.mqjz.databinding.AdapterFunctionMenuItemBinding
import com.calranex.mqjz.ui.main.user.adapter.setting_item.SettingItemModel

class FunctionMenuItemAdapter :
    BaseQuickAdapter<SettingItemModel, FunctionMenuItemAdapter.VH>() {

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: SettingItemModel?
    ) {
        // A null entry is skipped, leaving the recycled row's previous icon and title.
        if (item == null) return
        holder.binding.let {
            // iconResource is passed to setImageResource, so it must be a drawable resource id.
            it.ivImage.setImageResource(item.iconResource)
            it.tvSettingTitle.text = item.title
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): FunctionMenuItemAdapter.VH {
        return VH(parent)
    }

    /**
     * The binding is inflated with attachToRoot false; RecyclerView attaches the root itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterFunctionMenuItemBinding = AdapterFunctionMenuItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
