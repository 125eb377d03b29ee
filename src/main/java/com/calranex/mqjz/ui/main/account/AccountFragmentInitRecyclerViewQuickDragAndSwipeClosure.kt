/*
 * Lets only rows from the account item adapter move: when the list uses a ConcatAdapter, each
 * row's owning child adapter is looked up and checked, and all other cases get zero movement
 * flags.
 */
package com.calranex.mqjz.ui.main.account

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.dragswipe.QuickDragAndSwipe
import com.calranex.mqjz.ui.main.account.adapter.AccountItemAdapter

// Only rows of the account item adapter may be dragged or swiped.
class AccountFragmentInitRecyclerViewQuickDragAndSwipeClosure : QuickDragAndSwipe() {
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val concatAdapter = recyclerView.adapter as? ConcatAdapter ?: return makeMovementFlags(
            0,
            0
        )

        // Maps the holder's absolute position to the child adapter that owns it.
        val adapter = concatAdapter.getWrappedAdapterAndPosition(viewHolder.absoluteAdapterPosition).first

        return if (adapter is AccountItemAdapter) super.getMovementFlags(recyclerView, viewHolder)
        else makeMovementFlags(0, 0)
    }
}
