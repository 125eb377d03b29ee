/*
 * Captures views as bitmaps.
 */
package com.calranex.base.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object ShareUtil {
    /**
     * The view as drawn at its laid-out size, e.g. a whole bill list to save or share as an image.
     */
    fun viewToBitmap(view: View): Bitmap {
        // A view not laid out yet has a width or height of 0, which createBitmap rejects with
        // IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
