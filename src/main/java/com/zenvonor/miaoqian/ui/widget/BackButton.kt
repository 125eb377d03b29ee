/*
 * A back button view that inflates its layout into itself and finishes the hosting activity when
 * tapped.
 */
package com.zenvonor.miaoqian.ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenvonor.miaoqian.R
import kotlin.jvm.JvmOverloads

class BackButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_back_button, this)
        // With no parent yet, rootView is this view itself; with a non-Activity context, the tap
        // does nothing.
        rootView.setOnClickListener { if (context is Activity) context.finish() }
    }
}
