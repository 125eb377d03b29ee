/*
 * Keeps ShadowLayout's drawing but refuses every touch in its own onTouchEvent, so touches that no
 * child takes go back to the parent.
 */
package com.calranex.mqjz.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.lihang.ShadowLayout

/**
 * 自定义阴影布局
 */
class CustomShadowLayout : ShadowLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * 重写触摸事件
     * 自身不消费触摸事件
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // 不消费触摸事件
        return false
    }
}
