/*
 * A button with centered text and no font padding. Its typeface is always replaced by one of two
 * FontManager fonts, yab for bold style and yam for every other style, and the passed tf is
 * ignored. attrs has no default, so code must pass an AttributeSet.
 */
package com.calranex.mqjz.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import com.calranex.mqjz.manager.FontManager

class YaButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {
    init {
        gravity = Gravity.CENTER
        includeFontPadding = false
    }
    override fun setTypeface(tf: Typeface?, style: Int) {
        if(style == Typeface.BOLD) {
            super.setTypeface(FontManager.yab, style)
        }
        else {
            super.setTypeface(FontManager.yam, style)
        }
    }
}
