/*
 * A labeled form row, inflated from widget_form_item, whose label, value and hint come from the
 * FormItem XML attributes. Setters can change them later and look up the child views by id on each
 * call.
 */
package com.zenvonor.miaoqian.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zenvonor.miaoqian.R
import kotlin.jvm.JvmOverloads

class FormItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_form_item, this)
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.FormItem, 0, 0)
        val label = a.getString(R.styleable.FormItem_form_item_label) ?: ""
        val value = a.getString(R.styleable.FormItem_form_item_value) ?: ""
        // Without form_item_hint, the hint is 未选择, which tv_value shows while its value is empty.
        val hint = a.getString(R.styleable.FormItem_form_item_hint) ?: "未选择"
        setLabel(label)
        setValue(value)
        setHint(hint)
        // The TypedArray is recycled only after all three reads.
        a.recycle()
    }

    fun setHint(hint: String) {
        findViewById<TextView>(R.id.tv_value).hint = hint
    }

    fun setLabel(label: String) {
        findViewById<TextView>(R.id.tv_label).text = label
    }

    /**
     * null hides the icon; any other id shows it with that drawable.
     */
    fun setResource(resId: Int?) {
        val ivResource = findViewById<ImageView>(R.id.iv_resource)
        if (resId == null) {
            ivResource.visibility = View.GONE
        } else {
            ivResource.visibility = View.VISIBLE
            ivResource.setImageResource(resId)
        }
    }

    fun setValue(value: String) {
        findViewById<TextView>(R.id.tv_value).text = value
    }

}
