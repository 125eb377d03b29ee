/*
 * Shows a form row made of a label, a value text with a placeholder hint, and an optional image.
 * The constructor inflates the row layout and passes the XML text attributes through the same
 * public setters that callers use later. Each setter looks up its child view by ID on every call.
 */
package com.calranex.mqjz.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.calranex.mqjz.R

/**
 * 表单项目
 *
 * @param context 上下文
 * @param attrs 属性集
 * @param defStyleAttr 默认样式属性
 */
class FormItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_form_item, this)

        val ta = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.FormItem,
            0,
            0
        )

        val label = ta.getString(R.styleable.FormItem_form_item_label) ?: ""
        val value = ta.getString(R.styleable.FormItem_form_item_value) ?: ""
        // A missing hint falls back to "未选择", so an empty value still shows a placeholder; a
        // missing label or value becomes an empty string.
        val hint = ta.getString(R.styleable.FormItem_form_item_hint) ?: "未选择"
        setLabel(label)
        setValue(value)
        setHint(hint)

        // Recycled only after every attribute has been read; the typed array must not be touched
        // afterwards.
        ta.recycle()
    }

    /**
     * 设置提示文字
     *
     * @param hint 提示文字
     */
    fun setHint(hint: String) {
        val tvValue = findViewById<TextView>(R.id.tv_value)
        tvValue.hint = hint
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
     * 设置资源图片
     *
     * @param resource 资源ID，传null隐藏图片
     */
    fun setResource(@DrawableRes resource: Int?) {
        val ivResource = findViewById<ImageView>(R.id.iv_resource)
        // Null hides the image with GONE, so it also gives up its layout space; a later non-null
        // ID makes it visible again.
        if (resource == null) {
            ivResource.visibility = GONE
        } else {
            ivResource.visibility = VISIBLE
            ivResource.setImageResource(resource)
        }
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
}
