/*
 * A button with centered text whose two-argument setTypeface always swaps in FontManager.hanson
 * and keeps only the requested style.
 */
package com.zenvonor.miaoqian.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import com.zenvonor.miaoqian.manager.FontManager
import kotlin.jvm.JvmOverloads

/**
 * attrs is non-null, so the button can only be built with an AttributeSet, such as the one XML
 * inflation supplies.
 */
class HansonButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
    }

    override fun setTypeface(tf: Typeface?, style: Int) {
        super.setTypeface(FontManager.hanson, style)
    }
}
