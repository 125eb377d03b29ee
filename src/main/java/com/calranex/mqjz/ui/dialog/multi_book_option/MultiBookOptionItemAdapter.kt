/*
 * Adapter for the book checklist that keeps the set of checked book ids next to the list items. A
 * full bind sets the name, icon and check mark. A partial bind with a "checked" payload refreshes
 * only the check mark, which check uses to avoid redrawing the whole row. check toggles one row,
 * and checkAll selects every loaded book or resets to the single id from SpManager. Both pass the
 * adapter's live mutable id list to the registered listener.
 */
package com.calranex.mqjz.ui.dialog.multi_book_option

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.mqjz.R
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.databinding.AdapterMultiBookOptionItemBinding
import com.calranex.mqjz.manager.SpManager

class MultiBookOptionItemAdapter : BaseQuickAdapter<BookEntity, MultiBookOptionItemAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: AdapterMultiBookOptionItemBinding = AdapterMultiBookOptionItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    private var mBookIds: MutableList<String> = ArrayList()

    fun setBookIds(bookIds: List<String>) {
        /**
         * Copied into a new mutable list, so toggling never changes the caller's list.
         */
        mBookIds = bookIds.toMutableList()
    }

    private var mListener: Listener? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: BookEntity?) {
        if (item == null) return
        val binding = holder.binding
        binding.tvName.text = item.name
        // The entity stores a resource name; BookRepository turns it into a drawable id for the
        // icon.
        val resId = BookRepository.getResourceId(item.resourceName)
        binding.ivIcon.setImageResource(resId)
        if (mBookIds.contains(item.id)) binding.ivCheck.setImageResource(R.mipmap.iv_check)
        else binding.ivCheck.setImageResource(R.mipmap.iv_uncheck_2)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: BookEntity?, payloads: List<Any>) {
        if (item == null) return
        if (payloads.isEmpty())
            // With no payload, this falls back to the full bind above.
            return super.onBindViewHolder(holder, position, item, payloads)

        val binding = holder.binding

        // Only the first payload is read; it is expected to be the Bundle sent by check.
        val data = payloads[0] as Bundle
        when {
            data.containsKey("checked") -> {
                if (mBookIds.contains(item.id)) binding.ivCheck.setImageResource(R.mipmap.iv_check)
                else binding.ivCheck.setImageResource(R.mipmap.iv_uncheck_2)
            }
        }
    }

    /**
     * items[position] throws if position is outside the current list.
     */
    fun check(position: Int) {
        val item = items[position]
        val bookId = item.id
        if (mBookIds.contains(bookId)) {
            // The last checked book cannot be unchecked: with one id left, the click does nothing,
            // with no redraw and no listener call.
            if (mBookIds.size > 1) {
                mBookIds.remove(bookId)
                val bundle = Bundle().apply {
                    putBoolean("checked", true)
                }
                notifyItemChanged(position, bundle)
                mListener?.onChange(mBookIds)
            }
        } else {
            mBookIds.add(bookId)
            val bundle = Bundle().apply {
                putBoolean("checked", true)
            }
            notifyItemChanged(position, bundle)
            mListener?.onChange(mBookIds)
        }
    }

    fun checkAll(value: Boolean) {
        // true selects every loaded book; false keeps only SpManager.bookId, even when that id is
        // not in items.
        val newList = if (value) items.map { it.id }.toMutableList()
        else mutableListOf(SpManager.bookId)
        mBookIds = newList
        // Every row is rebound in full, since any check mark may have changed.
        notifyDataSetChanged()
        mListener?.onChange(mBookIds)
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    interface Listener {
        fun onChange(bookIds: List<String>)
    }
}
