package com.zenvonor.miaoqian.ui.book.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.zenvonor.miaoqian.database.book.BookEntity
import com.zenvonor.miaoqian.databinding.AdapterBookItemBinding
import com.zenvonor.miaoqian.repository.BookRepository

/**
 * Lists books with name and icon only; no selection state is kept here.
 */
class BookItemAdapter : BaseQuickAdapter<BookEntity, BookItemAdapter.VH>() {


    override fun onBindViewHolder(holder: VH, position: Int, item: BookEntity?) {
        // Null items are skipped, leaving the holder's previous content in place.
        item ?: return
        holder.binding.run {
            tvName.text = item.name
            // The icon comes from the stored resource name, resolved through BookRepository at
            // bind time.
            ivIcon.setImageResource(BookRepository.getResourceId(item.resourceName))
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: AdapterBookItemBinding = AdapterBookItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
