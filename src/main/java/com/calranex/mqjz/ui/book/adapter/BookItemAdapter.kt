/*
 * Fills each book row with its name, icon and month start day, and a check on the current book. It
 * then loads that book's bill count and totals in a coroutine and writes them into the same row
 * when they arrive.
 */
package com.calranex.mqjz.ui.book.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.extensions.invisible
import com.calranex.base.extensions.showView
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.databinding.AdapterBookItemBinding
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.util.CustomUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Lists books with name and icon, the current book checked, and each book's bill totals.
 */
class BookItemAdapter : BaseQuickAdapter<BookEntity, BookItemAdapter.VH>() {


    override fun onBindViewHolder(holder: VH, position: Int, item: BookEntity?) {
        item ?: return
        holder.binding.run {
            tvName.text = item.name
            ivIcon.setImageResource(BookRepository.getResourceId(item.resourceName))
            // A null startDay is shown as day 1.
            tvStartDay.text = "月起始日：${item.startDay ?: 1} 号"
            // The check appears only for the book whose id equals the stored SpManager.bookId.
            if (item.id == SpManager.bookId) ivCheck.showView() else ivCheck.invisible()
            // The row is tagged with the book id, so a late result for a book it no longer shows
            // is dropped.
            tvSumCount.tag = item.id
            CoroutineScope(Dispatchers.Main).launch {
                // The range 0 to Long.MAX_VALUE spans every time, so the figures cover all of the
                // book's bills, not one month.
                val (expense, income) = BillRepository.loadExpenseAndIncomeBetweenTimes(0, Long.MAX_VALUE, item.id)
                if (tvSumCount.tag != item.id) return@launch
                // The count adds both kinds, e.g. 3 expense bills and 2 income bills give "共 5 笔".
                tvSumCount.text = "共 ${expense.count + income.count} 笔"
                // Amounts go through CustomUtil with the isShowAmount setting, which is read when
                // the result arrives, not when the row was bound.
                CustomUtil.setAmountView(tvSumExpense, expense.amount, SpManager.isShowAmount)
                CustomUtil.setAmountView(tvSumIncome, income.amount, SpManager.isShowAmount)
            }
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
