/*
 * A text view whose two-argument setTypeface ignores the passed typeface and uses
 * FontManager.hanson, so a bold or italic style still applies to that font.
 */
package com.zenvonor.miaoqian.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zenvonor.miaoqian.manager.FontManager
import kotlin.jvm.JvmOverloads

class HansonTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun setTypeface(tf: Typeface?, style: Int) {
        super.setTypeface(FontManager.hanson, style)
    }
}
