/*
 * A ShadowLayout that never consumes touches, so events reaching its onTouchEvent go back up to
 * its parent.
 */
package com.zenvonor.miaoqian.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.lihang.ShadowLayout

class CustomShadowLayout : ShadowLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // 不处理触摸事件
    override fun onTouchEvent(ev: MotionEvent?): Boolean = false
}
