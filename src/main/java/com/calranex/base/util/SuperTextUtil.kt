/*
 * Rewires the links of styled text to a callback.
 */
package com.calranex.base.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

object SuperTextUtil {
    /**
     * The text with each link replaced by one that calls [onLinkClick] with the link's text and URL
     * instead of opening the URL itself.
     */
    fun replaceLinks(text: Spanned, onLinkClick: (linkText: String, url: String) -> Unit): SpannableStringBuilder {
        // A copy, so the Spanned passed in keeps its own URL spans.
        val builder = SpannableStringBuilder(text)
        builder.getSpans(0, builder.length, URLSpan::class.java).forEach { span ->
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            val linkText = builder.subSequence(start, end).toString()
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onLinkClick(linkText, span.url)
            }, start, end, builder.getSpanFlags(span))
            // Removed so only the new span is left to handle the tap.
            builder.removeSpan(span)
        }
        return builder
    }
}
