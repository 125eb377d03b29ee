package com.calranex.mqjz.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.calranex.mqjz.manager.FontManager

/**
 * HansonButton是一个自定义的按钮类，继承自AppCompatButton，用于在应用中显示特定字体的按钮。
 *
 * @param context 应用的上下文，用于访问资源和环境信息。
 * @param attrs 属性集，包含从XML布局文件中定义的属性。
 * @param defStyleAttr 默认的样式属性，用于指定默认的样式。
 */
class HansonButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * attrs is non-null here, so this button cannot be created from code without an AttributeSet.
     */
    init {
        gravity = android.view.Gravity.CENTER // 设置按钮的内容居中
    }

    /**
     * 重写setTypeface方法，设置按钮的字体为自定义的Hanson字体。
     *
     * @param tf 字体类型。
     * @param style 字体样式。
     */
    override fun setTypeface(tf: Typeface?, style: Int) {
        // The requested typeface is always ignored and replaced with FontManager.hanson; only the
        // style argument is passed on.
        super.setTypeface(FontManager.hanson, style)
    }
}
