/*
 * Screen size in dp: pixels divided by density, e.g. 1080 px at density 3 gives 360.
 */
package com.calranex.mqjz.ad

import android.content.Context

object UIUtils {
    /** The screen width in dp, which the feed ads are sized to. */
    fun getScreenWidthDp(context: Context): Float {
        val metrics = context.resources.displayMetrics
        return metrics.widthPixels / metrics.density
    }
}
