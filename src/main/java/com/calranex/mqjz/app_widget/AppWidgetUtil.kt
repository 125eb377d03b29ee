/*
 * Draws a string in the app font into a bitmap and sets that bitmap on an ImageView inside
 * RemoteViews.
 */
package com.calranex.mqjz.app_widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import com.calranex.base.extensions.dpToPx
import com.calranex.mqjz.manager.FontManager

object AppWidgetUtil {
    /**
     * Width is one px text size per character and height is 1.2 times that, truncated. If dpToPx
     * gives 32 for 16, "净资产" gets a 96 by 38 px bitmap. The baseline is placed at the measured
     * text height, so the glyphs start near the top row.
     */
    fun setImageText(context: Context,views:RemoteViews,viewId:Int,text:String,textSize:Int, textColor:Int){
        val bitmap =
            Bitmap.createBitmap(text.length* textSize.dpToPx(), (textSize.dpToPx() * 1.2).toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.typeface = FontManager.yab
        paint.textSize = textSize.dpToPx().toFloat()
        paint.color = ContextCompat.getColor(context, textColor)
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect)
        canvas.drawText(text, 0f, rect.height().toFloat(), paint)
        views.setImageViewBitmap(
            viewId,
            bitmap
        )
    }
}
