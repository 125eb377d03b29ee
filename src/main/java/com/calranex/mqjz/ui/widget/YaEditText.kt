/*
 * An edit text with a transparent background that is clickable, focusable and focusable in touch
 * mode, with no font padding. Its typeface is always taken from FontManager, yab when the style is
 * bold and yam otherwise. The tf argument is ignored.
 */
package com.calranex.mqjz.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.calranex.mqjz.manager.FontManager

class YaEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(Color.TRANSPARENT)
        isClickable = true;
        isFocusable = true;
        isFocusableInTouchMode = true;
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
