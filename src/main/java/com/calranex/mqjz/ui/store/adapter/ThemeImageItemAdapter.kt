/*
 * Shows a list of theme preview images, one row per drawable resource id; onCreateViewHolder
 * builds a row through VH, and onBindViewHolder sets its image.
 */
package com.calranex.mqjz.ui.store.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.mqjz.databinding.AdapterThemeImageItemBinding

class ThemeImageItemAdapter :
    BaseQuickAdapter<Int, ThemeImageItemAdapter.VH>() {

    /**
     * The binding defaults to a new inflation against the parent without attaching it, and
     * RecyclerView adds the row later.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterThemeImageItemBinding = AdapterThemeImageItemBinding.inflate(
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
        item: Int?
    ) {
        // A null item returns early, so the row keeps whatever image the reused holder last
        // showed.
        if (item == null) return
        val binding = holder.binding
        binding.imageView.setImageResource(item)
    }
}
