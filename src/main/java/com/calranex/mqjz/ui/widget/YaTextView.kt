/*
 * A text view without font padding whose typeface always comes from FontManager, yab for bold
 * style and yam for any other style. The tf argument is ignored.
 */
package com.calranex.mqjz.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calranex.mqjz.manager.FontManager

class YaTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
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
