/*
 * Grid span lookup that gives the item at position 0 a width of 3 spans and every other position a
 * width of 1.
 */
package com.calranex.mqjz.ui.saving.ui.detail

import androidx.recyclerview.widget.GridLayoutManager

class SavingClockInDetailActivityInitRecyclerViewClosure2 : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (position == 0) {
            // 第一个item占3列
            3
        } else {
            // 其余item占1列
            1
        }
    }
}
