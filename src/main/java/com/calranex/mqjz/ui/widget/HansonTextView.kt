package com.calranex.mqjz.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calranex.mqjz.manager.FontManager

/**
 * HansonTextView类继承自AppCompatTextView，用于在应用中显示特定字体的文本视图。
 *
 * @param context 应用的上下文，用于访问资源和环境信息。
 * @param attrs 属性集，包含从XML布局文件中定义的属性。
 * @param defStyleAttr 默认的样式属性，用于指定默认的样式。
 */
class HansonTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * 重写setTypeface方法，设置文本视图的字体为自定义的Hanson字体。
     *
     * @param tf 字体类型。
     * @param style 字体样式。
     */
    override fun setTypeface(tf: Typeface?, style: Int) {
        // Any typeface set from XML or code is replaced with FontManager.hanson, while the
        // requested style is kept.
        super.setTypeface(FontManager.hanson, style)
    }
}
