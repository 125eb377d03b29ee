/*
 * One flag gates both touch paths. While scrollable is false, onInterceptTouchEvent and
 * onTouchEvent return false without calling NestedScrollView, so neither handles the gesture.
 */
package com.calranex.mqjz.ui.report

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * A NestedScrollView that a report locks while its content is blurred: with scrollable false it
 * takes no touch, so the page cannot be dragged.
 */
class CustomNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    private var scrollable = true

    /**
     * Setting the flag back to true takes effect from the next touch event.
     */
    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onTouchEvent(ev)
}
