/*
 * Colour helpers on packed ARGB ints, alpha in the top byte.
 */
package com.calranex.base.util

object ColorUtil {
    /**
     * [color] with its alpha replaced by [alpha] (0 to 255).
     */
    fun withAlpha(color: Int, alpha: Int): Int = (alpha shl 24) or (color and 0x00FFFFFF)
}
