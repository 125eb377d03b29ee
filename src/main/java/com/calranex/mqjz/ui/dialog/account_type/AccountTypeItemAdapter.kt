/*
 * Binds account-type entries into one row layout that holds both a section header and an item
 * view, showing one and hiding the other. An entry with a non-empty label is drawn as a header
 * titled with that label. Any other entry shows an icon that AccountRepository looks up from its
 * value, with the value as its text.
 */
package com.calranex.mqjz.ui.dialog.account_type

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.databinding.AdapterAccountTypeItemBinding
import com.calranex.mqjz.model.OptionModel

class AccountTypeItemAdapter : BaseQuickAdapter<OptionModel<String>, AccountTypeItemAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: OptionModel<String>?) {
        if (item == null) return
        val binding = holder.binding
        // Both views are toggled on every bind, because a recycled holder may last have shown the
        // other kind.
        if (item.label.isNotEmpty()) {
            binding.sectionHeader.showView()
            binding.sectionHeader.setTitle(item.label)
            binding.sectionItem.hideView()
        } else {
            binding.sectionHeader.hideView()
            binding.sectionItem.showView()
            binding.ivCover.setImageResource(AccountRepository.getResourceId(item.value))
            binding.tvName.text = item.value
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * Inflates the row from the parent's context without attaching it; the RecyclerView attaches
     * it later.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterAccountTypeItemBinding = AdapterAccountTypeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
