/*
 * Shows a read-only label and value pair. The constructor inflates the row layout and passes the
 * two XML text attributes through the same setters that callers use. Each setter finds its
 * TextView by ID on every call.
 */
package com.calranex.mqjz.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.calranex.mqjz.R

/**
 * 信息项目
 *
 * @param context 上下文
 * @param attrs 属性集
 * @param defStyleAttr 默认样式属性
 */
class InfoItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_info_item, this)

        val ta = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.InfoItem,
            0,
            0
        )

        // Missing attributes become empty strings, so any text set in the inflated layout is
        // replaced rather than kept.
        val label = ta.getString(R.styleable.InfoItem_info_item_label) ?: ""
        val value = ta.getString(R.styleable.InfoItem_info_item_value) ?: ""
        setLabel(label)
        setValue(value)

        ta.recycle()
    }

    /**
     * 设置标签文字
     *
     * @param label 标签文字
     */
    fun setLabel(label: String) {
        val tvLabel = findViewById<TextView>(R.id.tv_label)
        tvLabel.text = label
    }

    /**
     * 设置值文字
     *
     * @param value 值文字
     */
    fun setValue(value: String) {
        val tvValue = findViewById<TextView>(R.id.tv_value)
        tvValue.text = value
    }

    /**
     * 设置值文字颜色
     *
     * @param color 颜色资源ID
     */
    fun setValueColor(@ColorRes color: Int) {
        val tvValue = findViewById<TextView>(R.id.tv_value)
        // Takes a color resource ID, not an ARGB value, and resolves it against this view's
        // context.
        tvValue.setTextColor(ContextCompat.getColor(context, color))
    }
}
