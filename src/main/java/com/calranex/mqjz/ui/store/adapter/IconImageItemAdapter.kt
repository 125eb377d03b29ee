/*
 * Shows a list of name-and-icon pairs, one row per pair: onCreateViewHolder builds a fresh row
 * through VH, and onBindViewHolder writes the pair's label and drawable into it.
 */
package com.calranex.mqjz.ui.store.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.mqjz.databinding.AdapterIconImageItemBinding

class IconImageItemAdapter :
    BaseQuickAdapter<Pair<String, Int>, IconImageItemAdapter.VH>() {

    /**
     * The binding defaults to a new inflation against the parent with attachToRoot false, so
     * RecyclerView attaches the row itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterIconImageItemBinding = AdapterIconImageItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: Pair<String,Int>?
    ) {
        if (item == null) return
        val binding = holder.binding
        // The pair's second value must be a drawable resource id, and the first is the label text.
        binding.imageView.setImageResource(item.second)
        binding.tvName.text = item.first
    }
}
