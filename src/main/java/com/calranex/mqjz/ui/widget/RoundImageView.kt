/*
 * Clips the drawn image to a rounded rectangle the size of the view. The corner radius is read
 * once from the corner_radius attribute.
 */
package com.calranex.mqjz.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.calranex.mqjz.R

/**
 * 圆角图片：按 corner_radius 裁剪四角
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private val radius: Float
    private val path = Path()

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        // Without the attribute the radius is 0, which clips to a plain rectangle.
        radius = array.getDimension(R.styleable.RoundImageView_corner_radius, 0f)
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // The path is rebuilt on every draw so it follows size changes. Clipping happens before
        // super.onDraw so the image itself is cut.
        path.reset()
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, Path.Direction.CW)
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
