/*
 * Always inflates the same header layout into a frame and fills its title from the Section
 * styleable's section_title, falling back to an empty string when the attribute is absent;
 * setTitle later replaces that text through the cached TextView.
 */
package com.calranex.mqjz.ui.widget.section

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.calranex.mqjz.R

class SectionHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init right after inflation, so setTitle can be called on any constructed
     * instance.
     */
    private lateinit var tvTitle: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_section_header, this)
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.Section, 0, 0)
        val title = typedArray.getString(R.styleable.Section_section_title) ?: ""
        tvTitle = findViewById(R.id.tv_title)
        tvTitle.text = title
        typedArray.recycle()
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }
}
