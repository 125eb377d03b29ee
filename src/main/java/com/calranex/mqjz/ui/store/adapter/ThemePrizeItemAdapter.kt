/*
 * Shows theme prizes in the store with a name, a cover image, a coin price or an unlocked label,
 * and a cover tint that matches the theme. Unlock state comes from StoreManager by prize id, and
 * the same id selects the colour resource for the tint.
 */
package com.calranex.mqjz.ui.store.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.AdapterThemePrizeItemBinding
import com.calranex.mqjz.manager.StoreManager
import com.calranex.mqjz.model.PrizeModel

class ThemePrizeItemAdapter :
    BaseQuickAdapter<PrizeModel, ThemePrizeItemAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: AdapterThemePrizeItemBinding = AdapterThemePrizeItemBinding.inflate(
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
        item: PrizeModel?
    ) {
        if (item == null) return
        val binding = holder.binding
        binding.tvName.text = item.name
        binding.ivCover.setImageResource(item.resourceId)
        // A lockType of none means the theme has no price, so a dash replaces the coin amount.
        if (item.lockType == "none") {
            binding.tvCoin.text = "-"
        } else {
            binding.tvCoin.text = item.coin.toString()
        }
        // Both views are set in each branch, so a reused holder never shows the price and the
        // unlocked label together.
        if (StoreManager.checkPrizeIdIsUnlock(item.id)) {
            binding.tvUnlocked.showView()
            binding.llCoin.hideView()
        } else {
            binding.tvUnlocked.hideView()
            binding.llCoin.showView()
        }
        // Only the four listed theme ids get their own colour; any other id falls back to the
        // general background colour.
        val colorRes = when (item.id) {
            "theme_pink" -> {
                R.color.red_background
            }

            "theme_blue" -> {
                R.color.blue_background
            }

            "theme_green" -> {
                R.color.green_background
            }

            "theme_purple" -> {
                R.color.purple_background
            }

            else -> {
                R.color.background
            }
        }
        // The colour resource is resolved to an int and wrapped as a single-state tint, so the
        // cover background uses it in every view state.
        binding.ivCover.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context,colorRes))
    }
}
