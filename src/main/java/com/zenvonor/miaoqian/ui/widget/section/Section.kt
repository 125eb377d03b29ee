/*
 * Vertical container that, when its section_title attribute is non-empty, inflates the shared
 * section header layout and puts the title in it; with no title, no header is added and it acts as
 * a plain vertical LinearLayout.
 */
package com.zenvonor.miaoqian.ui.widget.section

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvonor.miaoqian.AppResources

class Section @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        context.theme.obtainStyledAttributes(
            attrs, AppResources.styleable.Section, 0, 0
        ).run {
            getString(AppResources.styleable.Section_section_title)
                .let { it ?: "" }
                .also {
                    // An empty string counts as no title, so a missing attribute never produces a
                    // blank header.
                    if (it.isNotEmpty()) {
                        addHeader(it)
                    }
                }
            recycle()
        }
    }

    private fun addHeader(title: String) {
        // Inflating with this view as root attaches the header at once, during construction.
        inflate(context, AppResources.layout.widget_section_header, this)
        findViewById<TextView>(AppResources.id.tv_title).text = title
    }
}
