/*
 * Binds each AccountEntity to a list row with its name, an icon resolved from its stored resource
 * name, an optional remark and its formatted balance. The remark row collapses when the remark is
 * empty. The balance is coloured by its sign.
 */
package com.zenvonor.miaoqian.ui.main.account.adapter

import format.AmountSplitter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.database.account.AccountEntity
import com.zenvonor.miaoqian.databinding.AdapterAccountItemBinding
import com.zenvonor.miaoqian.manager.AppManager
import com.zenvonor.miaoqian.repository.AccountRepository

class AccountItemAdapter : BaseQuickAdapter<AccountEntity, AccountItemAdapter.VH>() {

    class VH(parent: ViewGroup, val binding: AdapterAccountItemBinding = AdapterAccountItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(
        binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: AccountEntity?) {
        val model = item ?: return
        val binding = holder.binding

        binding.tvName.text = model.name
        binding.ivIcon.setImageResource(AccountRepository.getResourceId(model.resourceName))

        /**
         * Both branches set visibility because holders are recycled; without the GONE branch, a
         * row reused from one that had a remark would keep showing that remark.
         */
        if (model.remark.isNotEmpty()) {
            binding.tvRemark.visibility = View.VISIBLE
            binding.tvRemark.text = model.remark
        }
        else {
            binding.tvRemark.visibility = View.GONE
        }

        /**
         * Zero counts as non-negative. Both branches format the amount the same way, so only the
         * colour differs: -50.0 is shown in primary, 0.0 in text_1.
         */
        if (model.amount >= 0.0) {
            binding.tvAmount.text = AmountSplitter.formatAmount(model.amount)
            binding.tvAmount.setTextColor(ContextCompat.getColor(AppManager.context, R.color.text_1))
        }
        else {
            binding.tvAmount.text = AmountSplitter.formatAmount(model.amount)
            binding.tvAmount.setTextColor(ContextCompat.getColor(AppManager.context, R.color.primary))
        }
    }
}
