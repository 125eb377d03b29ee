package com.calranex.mqjz.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.calranex.mqjz.R

/**
 * 自定义RecyclerView
 *
 * @param context 上下文
 * @param attrs 属性集
 */
class CustomRecyclerView : RecyclerView {
    private var isTopPassThrough = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // With the pass-through off, events go straight to the normal RecyclerView handling; the
        // height filter below applies only while it is on.
        return if (!isTopPassThrough) {
            super.onTouchEvent(ev)
        } else {
            // A touch above overview_clickable_height is left unconsumed so it falls through; a
            // null event counts as y = 0 and is dropped whenever that height is positive.
            if ((ev?.y ?: 0f) < resources.getDimension(R.dimen.overview_clickable_height)) {
                false
            } else {
                super.onTouchEvent(ev)
            }
        }
    }

    fun setTopPassThrough(enabled: Boolean) {
        this.isTopPassThrough = enabled
    }
}
