/*
 * Spaces RecyclerView items with a fixed gap below each.
 */
package com.calranex.base.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [bottom] px below every item.
 */
class MarginBottomItemDecoration(private val bottom: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The last item gets the gap too, adding space at the list's end.
        outRect.bottom = bottom
    }
}
