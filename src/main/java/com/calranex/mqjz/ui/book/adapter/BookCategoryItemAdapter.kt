/*
 * Draws a list of book categories, each with its name and icon, and marks one row as selected with
 * a border and a check image. The selected row is kept as an adapter position in selectedPosition.
 * select moves it and asks RecyclerView to rebind only the old and new rows, so onBindViewHolder
 * redraws the highlight.
 */
package com.calranex.mqjz.ui.book.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.mqjz.R
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.databinding.AdapterBookCategoryItemBinding
import com.calranex.mqjz.model.BookCategoryModel

class BookCategoryItemAdapter : BaseQuickAdapter<BookCategoryModel, BookCategoryItemAdapter.VH>() {


    /**
     * Starts at 0, so the first row is highlighted before select is ever called.
     */
    private var selectedPosition = 0

    override fun onBindViewHolder(holder: VH, position: Int, item: BookCategoryModel?) {
        item ?: return
        holder.binding.run {
            tvName.text = item.name
            ivIcon.setImageResource(BookRepository.getResourceId(item.resourceName))

            if (selectedPosition == position) {
                container.setBackgroundResource(R.drawable.category_item_border)
                ivSelected.showView()
            } else {
                // Both branches are needed because holders are reused: otherwise a row bound while
                // selected would keep its border and check when shown for another category.
                container.background = null
                ivSelected.hideView()
            }
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: AdapterBookCategoryItemBinding = AdapterBookCategoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * For example, moving from 0 to 3 rebinds row 0 without the border and row 3 with it; choosing
     * the row already selected rebinds nothing.
     */
    fun select(position: Int) {
        if (selectedPosition == position) {
            return
        }
        val lastPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(lastPosition)
        notifyItemChanged(selectedPosition)
    }

}
