/*
 * Provides a single fixed "add" row whose layout is entirely static, so creating the view holder
 * is all it does.
 */
package com.calranex.mqjz.ui.category.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseSingleItemAdapter
import com.calranex.mqjz.databinding.AdapterCustomCategoryAddBinding

class CustomCategoryAddAdapter: BaseSingleItemAdapter<String, CustomCategoryAddAdapter.VH>() {

    inner class VH(parent: ViewGroup,
                   val binding: AdapterCustomCategoryAddBinding = AdapterCustomCategoryAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)):
        RecyclerView.ViewHolder(binding.root)

    /**
     * Nothing is bound: the String item is ignored, and the row looks the same whatever it holds.
     */
    override fun onBindViewHolder(holder: VH, item: String?) {
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }
}
