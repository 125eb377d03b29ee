/*
 * Builds a vertical container that, when the section_title attribute is set and non-empty,
 * inflates the shared header layout as its first child and shows the title there; without the
 * attribute no header is added.
 */
package com.calranex.mqjz.ui.widget.section

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.calranex.mqjz.R

class Section @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.Section, 0, 0)
        val title = typedArray.getString(R.styleable.Section_section_title) ?: ""
        if (title.isNotEmpty()) {
            addHeader(title)
        }
        // Recycled only after the title has been read, since the typed array may not be used once
        // recycled.
        typedArray.recycle()
    }

    private fun addHeader(title: String) {
        View.inflate(context, R.layout.widget_section_header, this)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = title
    }
}
