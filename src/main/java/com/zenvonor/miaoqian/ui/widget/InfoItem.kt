/*
 * A label and value row, inflated from widget_info_item and filled from the InfoItem XML
 * attributes, with empty text as the default. Setters update it later and find the child views by
 * id on each call.
 */
package com.zenvonor.miaoqian.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvonor.miaoqian.R
import kotlin.jvm.JvmOverloads

class InfoItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_info_item, this)
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.InfoItem, 0, 0)
        val label = a.getString(R.styleable.InfoItem_info_item_label) ?: ""
        val value = a.getString(R.styleable.InfoItem_info_item_value) ?: ""
        setLabel(label)
        setValue(value)
        a.recycle()
    }

    fun setLabel(label: String) {
        findViewById<TextView>(R.id.tv_label).text = label
    }

    fun setValue(value: String) {
        findViewById<TextView>(R.id.tv_value).text = value
    }

    /**
     * color is a color resource id, not a packed ARGB value; ContextCompat.getColor resolves it to
     * the actual color.
     */
    fun setValueColor(color: Int) {
        findViewById<TextView>(R.id.tv_value).setTextColor(ContextCompat.getColor(context, color))
    }

}
