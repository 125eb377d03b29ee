/*
 * Inflates the back-button layout into this frame and finishes the hosting Activity when tapped.
 */
package com.calranex.mqjz.ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calranex.mqjz.R

/**
 * 返回按钮
 *
 * @param context 上下文
 * @param attrs 属性集
 * @param defStyleAttr 默认样式
 */
class BackButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_back_button, this)

        // During construction the view has no parent yet, so rootView resolves to this frame
        // itself; with a non-Activity context the tap does nothing.
        rootView.setOnClickListener {
            if (context is Activity) {
                context.finish()
            }
        }
    }
}
