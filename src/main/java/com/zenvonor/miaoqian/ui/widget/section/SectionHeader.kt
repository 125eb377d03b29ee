/*
 * Standalone title bar that always inflates the section header layout into itself and reads the
 * same section_title attribute as Section. It keeps the title TextView so setTitle can replace the
 * text later.
 */
package com.zenvonor.miaoqian.ui.widget.section

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.zenvonor.miaoqian.AppResources

class SectionHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tvTitle: TextView

    init {
        LayoutInflater.from(context).inflate(AppResources.layout.widget_section_header, this)

        val array = context.theme.obtainStyledAttributes(
            attrs, AppResources.styleable.Section, 0, 0
        )
        // A missing attribute gives an empty title rather than null.
        val title = array.getString(AppResources.styleable.Section_section_title) ?: ""
        tvTitle = findViewById(AppResources.id.tv_title)
        tvTitle.text = title

        // The TypedArray is released only after its values are read.
        array.recycle()
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }
}
