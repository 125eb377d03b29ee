/*
 * Draws each day cell of the month grid: a checked-day background drawable for the selected day,
 * the day number, the lunar text when the day has no schemes, and a centered row of colored dots
 * for the day's schemes. initPaint restyles the base view's own text paints with the app font and
 * sizes, and onPreviewHook derives per-layout values from the cell size. The per-cell draw hooks
 * take the cell's top-left corner (x, y) and place everything relative to it. Vertical positions
 * are offsets from the checked background's intrinsic height, so swapping that drawable shifts the
 * number, the dots and the lunar line together.
 */
package com.calranex.mqjz.ui.dialog.datetime_picker.calendar_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.calranex.base.extensions.dpToPx
import com.calranex.base.util.ViewUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.manager.FontManager
import kotlin.math.min

class CustomMonthView(context: Context) : MonthView(context) {

    /**
     * Loaded once at construction; the !! makes the constructor throw if the drawable resource
     * cannot be resolved. Its intrinsic height is the vertical unit for every position below.
     */
    private val dayCheckedBg: Drawable = AppCompatResources.getDrawable(context, R.drawable.bg_calendar_day_checked_3)!!
    private val mTextPaint = Paint()
    private val mSolarTermTextPaint = Paint()
    private val mSchemeBasicPaint = Paint()
    private val mPointPaint = Paint()
    private val mCurrentDayPaint = Paint()
    private var mRadius = 0
    private val mCircleRadius = 7.dpToPx().toFloat()
    private val mPadding = 3.dpToPx()
    private val mPointRadius = 2.dpToPx().toFloat()
    private val mSchemeBaseLine: Float

    init {
        mTextPaint.textSize = 8.dpToPx().toFloat()
        mTextPaint.color = -0x1
        mTextPaint.isAntiAlias = true
        mTextPaint.isFakeBoldText = true
        mSolarTermTextPaint.color = -0xb76201
        mSolarTermTextPaint.isAntiAlias = true
        mSolarTermTextPaint.textAlign = Paint.Align.CENTER
        mSchemeBasicPaint.isAntiAlias = true
        mSchemeBasicPaint.style = Paint.Style.FILL
        mSchemeBasicPaint.textAlign = Paint.Align.CENTER
        mSchemeBasicPaint.isFakeBoldText = true
        mSchemeBasicPaint.color = -0x1
        mCurrentDayPaint.isAntiAlias = true
        mCurrentDayPaint.style = Paint.Style.FILL
        mCurrentDayPaint.color = -0x151516
        mPointPaint.isAntiAlias = true
        mPointPaint.style = Paint.Style.FILL
        mPointPaint.textAlign = Paint.Align.CENTER
        mPointPaint.color = Color.RED

        val metrics = mSchemeBasicPaint.fontMetrics
        // Baseline inside a circle of mCircleRadius: start from the radius, subtract the descent,
        // add half the font's full top-to-bottom height, then nudge down 1dp.
        mSchemeBaseLine = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + 1.dpToPx()
    }

    /**
     * Each dot is a 6dp oval in the scheme's color. Its intrinsic width also sets the dot spacing
     * in onDrawScheme.
     */
    private fun createPoint(color: Int): ShapeDrawable {
        val shape = ShapeDrawable(OvalShape())
        shape.paint.color = color
        shape.intrinsicHeight = 6.dpToPx()
        shape.intrinsicWidth = 6.dpToPx()
        return shape
    }

    override fun initPaint() {
        super.initPaint()
        mCurDayTextPaint.typeface = FontManager.yab
        mCurDayTextPaint.textSize = 15.dpToPx().toFloat()
        mSelectTextPaint.typeface = FontManager.yab
        mSelectTextPaint.textSize = 15.dpToPx().toFloat()
        mSelectTextPaint.color = ContextCompat.getColor(context, R.color.white)
        mCurMonthTextPaint.typeface = FontManager.yab
        mCurMonthTextPaint.textSize = 15.dpToPx().toFloat()
        mSchemeLunarTextPaint.typeface = FontManager.yab
        mSchemeLunarTextPaint.color = ContextCompat.getColor(context, R.color.text_4)
        mSchemeLunarTextPaint.textSize = 10.dpToPx().toFloat()
    }

    override fun onPreviewHook() {
        mSolarTermTextPaint.textSize = mCurMonthLunarTextPaint.textSize
        // Integer math divides before multiplying: with a 100px minimum side, 100 / 11 = 9, then 9
        // * 5 = 45, not 45.45.
        mRadius = min(mItemWidth, mItemHeight) / 11 * 5
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        val cx = x + mItemWidth / 2
        // Half the background height; the dot row is placed at twice this (the full height) plus
        // 7dp below the cell top.
        val top = dayCheckedBg.intrinsicHeight / 2

        // Scheme dots are laid out in a centered row below the day background
        val size = calendar.schemes.size
        // A new ShapeDrawable is built per dot on every draw call, so the color always follows the
        // current scheme.
        for (ii in 0 until size) {
            val point = createPoint((calendar.schemes[ii] as Calendar.Scheme).shcemeColor)
            val offset = point.intrinsicWidth + 2.dpToPx()
            // Shifts the row left by half its span so it is centered on cx. With 6dp dots and a
            // 2dp gap, the offset is 8dp; three schemes give 2 * 4 = 8dp, placing the dots at cx -
            // 8, cx and cx + 8.
            val centerOffset = (size - 1) * (offset / 2)
            point.bounds = ViewUtil.centerBounds(cx + ii * offset - centerOffset, y + top * 2 + 7.dpToPx(), point)
            point.draw(canvas)
        }
    }

    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean {
        val cx = x + mItemWidth / 2
        // cy is half the drawable height below y, so the background's top edge sits on the cell's
        // top edge and it is centered horizontally.
        val cy = y + dayCheckedBg.intrinsicHeight / 2
        dayCheckedBg.bounds = ViewUtil.centerBounds(cx, cy, dayCheckedBg)
        dayCheckedBg.draw(canvas)
        return true
    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        // The number's baseline is half the background height plus 6dp below the cell top, the
        // same for selected and unselected days.
        val centerOffset: Int = dayCheckedBg.intrinsicHeight / 2
        val cx2: Int = x + mItemWidth / 2
        // The selected day uses the white select paint over the background. Otherwise today gets
        // the current-day paint and other days the current-month paint.
        if (isSelected) {
            canvas.drawText(
                calendar.day.toString(), cx2.toFloat(), y + centerOffset + 6.dpToPx()
                    .toFloat(), mSelectTextPaint
            )
        } else {
            canvas.drawText(
                calendar.day.toString(), cx2.toFloat(), y + centerOffset + 6.dpToPx()
                    .toFloat(), if (calendar.isCurrentDay) mCurDayTextPaint else mCurMonthTextPaint
            )
        }
        // The lunar text shares the band below the background with the scheme dots, so it is drawn
        // only when there are no dots. Its baseline is the full background height plus 12dp below
        // the cell top.
        if (!hasScheme) {
            canvas.drawText(calendar.lunar, cx2.toFloat(), y + centerOffset * 2 + 12.dpToPx()
                .toFloat(), mSchemeLunarTextPaint)
        }
    }

}
