/*
 * Draws one horizontal allocation bar per AccountBarModel, showing the name, the account's share
 * of the total as a percentage, and an inner fill whose width is amount divided by sum. Each bar
 * is coloured by its row position. Rows with an empty accountId are drawn as placeholders: a fixed
 * label and percentage, and a full-width fill in the background colour. The fill width is set in a
 * posted runnable, so it is measured against the outer bar's width after layout.
 */
package com.zenvonor.miaoqian.ui.main.account.adapter

import format.AmountSplitter
import view.ScreenLockChecker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.databinding.AdapterAccountBarItemBinding
import com.zenvonor.miaoqian.manager.AppManager
import com.zenvonor.miaoqian.util.ChartUtil

class AccountBarItemAdapter : BaseQuickAdapter<AccountBarModel, AccountBarItemAdapter.VH>() {

    class VH(parent: ViewGroup, val binding: AdapterAccountBarItemBinding = AdapterAccountBarItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(
        binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: AccountBarModel?) {
        val model = item ?: return
        val binding = holder.binding

        if (model.accountId.isNotEmpty()) {
            binding.tvName.text = model.name
            binding.tvPercent.text = AmountSplitter.formatPercent(model.amount, model.sum)

            // The colour depends only on the position, so the order of the submitted list decides
            // which rank colour each account gets.
            val color = ChartUtil.getRankColor(AppManager.context, position)

            binding.progressBar.setCardBackgroundColor(color)
            binding.progressCore.setCardBackgroundColor(color)

            // Posting defers the read until the bar has been laid out; on a first bind the width
            // read directly would still be 0.
            binding.progressBar.post {
                val params = binding.progressCore.layoutParams
                // For example, a 300px bar with amount 25 and sum 100 gives a 75px fill.
                params.width = (binding.progressBar.width * model.amount / model.sum).toInt()
                binding.progressCore.layoutParams = params
            }
        }
        else {
            binding.tvName.text = "......"
            binding.tvPercent.text = "0.00%"

            val color = AppManager.context.getColor(R.color.background)

            binding.progressBar.setCardBackgroundColor(color)
            binding.progressCore.setCardBackgroundColor(color)

            binding.progressBar.post {
                val params = binding.progressCore.layoutParams
                // The placeholder fill spans the whole bar, so the fill and the track show as one
                // empty bar.
                params.width = binding.progressBar.width
                binding.progressCore.layoutParams = params
            }
        }

        ScreenLockChecker.screenLock(binding.progressBar, 64)
    }
}
