/*
 * Draws each day cell of the month grid for the com.haibin CalendarView library. Each cell shows a
 * background drawable for the selected day, the day number, and either the lunar text or one or
 * more scheme text lines stacked below it. initPaint sets the fonts, sizes and colours of the base
 * class paints and of mSchemeNumberTextPaint. The library then calls onDrawSelected, onDrawScheme
 * and onDrawText for each cell. All three methods work out their vertical positions from the
 * intrinsic height of dayCheckedBg, so the text lines stay aligned under that background.
 */
package com.calranex.mqjz.ui.main.bill.calendar_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.text.TextPaint
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.calranex.base.extensions.dpToPx
import com.calranex.base.util.ViewUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.manager.FontManager
import com.calranex.mqjz.util.CustomUtil

class CustomMonthView(context: Context) : MonthView(context) {

    private var mRadius: Int = 0
    private val mTextPaint = Paint()
    private val mSolarTermTextPaint = Paint()
    private val mPointPaint = Paint()
    private val mCurrentDayPaint = Paint()
    private val mSchemeBasicPaint = Paint()

    //选择的日期背景
    private val dayCheckedBg: Drawable
    private val mCircleRadius: Float
    private val mPadding: Int
    private val mPointRadius: Float
    private val mSchemeBaseLine: Float
    private val primaryColor: Int
    private val mSchemeNumberTextPaint: TextPaint

    private fun createPoint(color: Int): ShapeDrawable {
        return ShapeDrawable(OvalShape()).apply {
            paint.color = color
            intrinsicHeight = 6.dpToPx()
            intrinsicWidth = 6.dpToPx()

        }
    }

    /**
     * The drawable is fetched with !!, so construction throws if the resource cannot be resolved
     * to a drawable.
     */
    init {
        dayCheckedBg =
            AppCompatResources.getDrawable(context, R.drawable.bg_calendar_day_checked)!!
        mTextPaint.textSize = 8.dpToPx().toFloat()
        mTextPaint.color = -0x1
        mTextPaint.isAntiAlias = true
        mTextPaint.isFakeBoldText = true
        mSolarTermTextPaint.color = -0xb76201
        mSolarTermTextPaint.isAntiAlias = true
        mSolarTermTextPaint.textAlign = Paint.Align.CENTER
        mSchemeBasicPaint.run {
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
            color = -0x1
        }
        mCurrentDayPaint.run {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = -0x151516
        }
        mPointPaint.run {
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            color = Color.RED
        }


        mCircleRadius = 7.dpToPx().toFloat() // 选中标记圆大小

        mPadding = 3.dpToPx()

        mPointRadius = 2.dpToPx().toFloat()

        val baseLineHeight =
            mSchemeBasicPaint.fontMetrics.run { bottom - top }
        // The baseline is the circle radius minus the font descent, plus half the full font
        // height, plus 1dp. This roughly centres the text vertically inside a circle of
        // mCircleRadius.
        mSchemeBaseLine =
            mCircleRadius - mSchemeBasicPaint.fontMetrics.descent + baseLineHeight /
                    2 + 1.dpToPx()
        primaryColor = CustomUtil.getPrimaryColor(context)

        mSchemeNumberTextPaint = TextPaint()

    }


    /**
     * Overrides the base paints so that the current day, the selected day and current-month days
     * share the same font at 16dp. The selected day is drawn in white so it stands out on
     * dayCheckedBg.
     */
    override fun initPaint() {
        super.initPaint()
        mCurDayTextPaint.typeface = FontManager.yab
        mCurDayTextPaint.textSize = 16.dpToPx().toFloat()
        mSelectTextPaint.typeface = FontManager.yab
        mSelectTextPaint.textSize = 16.dpToPx().toFloat()
        mSelectTextPaint.color = ContextCompat.getColor(context, R.color.white)

        mCurMonthTextPaint.typeface = FontManager.yab
        mCurMonthTextPaint.textSize = 16.dpToPx().toFloat()

        mSchemeLunarTextPaint.typeface = FontManager.yab
        mSchemeLunarTextPaint.color = ContextCompat.getColor(context, R.color.text_5)
        mSchemeLunarTextPaint.textSize = 10.dpToPx().toFloat()

        // This paint is shared by every scheme line; onDrawScheme changes its colour for each
        // entry before drawing.
        mSchemeNumberTextPaint.run {
            typeface = FontManager.yam

            color = ContextCompat.getColor(context, R.color.text_3)

            textSize = 9.dpToPx().toFloat()
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
        }
    }

    /**
     * cy is half the background height, so y + cy * 2 is the bottom edge of the selected-day
     * background. The scheme lines start just below that edge.
     */
    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        val cx = x + mItemWidth / 2
        val cy = dayCheckedBg.intrinsicHeight / 2


        val len = calendar.schemes.size;

        for (i in 0 until len) {
            val scheme = calendar.schemes[i]
            // Each entry's own colour becomes the text colour, so the shared paint is
            // recoloured per row.
            mSchemeNumberTextPaint.color = scheme.shcemeColor
            // A single scheme is drawn 12dp below the background, at the same baseline onDrawText
            // uses for lunar text. It therefore takes the lunar text's place.
            if (len == 1) {
                canvas.drawText(
                    scheme.scheme,
                    cx.toFloat(),
                    y + cy * 2f + 12.dpToPx(),
                    mSchemeNumberTextPaint
                );
            } else {
                // Several schemes are stacked at 9dp steps, matching the 9dp text size: three
                // entries land at +9dp, +18dp and +27dp below the background.
                canvas.drawText(
                    scheme.scheme,
                    cx.toFloat(),
                    y + cy * 2f + 9.dpToPx() + i * 9.dpToPx(),
                    mSchemeNumberTextPaint
                );

            }
        }
    }


    /**
     * Places the background horizontally centred in the cell and with its top at the cell's y,
     * since cy is y plus half the drawable height.
     */
    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        val cx = x + mItemWidth / 2
        val cy = y + dayCheckedBg.intrinsicHeight / 2
        val bounds = ViewUtil.centerBounds(
            cx,
            cy,
            dayCheckedBg
        )
        dayCheckedBg.bounds = bounds
        dayCheckedBg.draw(canvas)

        // Returning true tells the base MonthView that the selection was drawn, so it goes on to
        // draw the scheme for a selected day.
        return true
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {


        val cx = (x + mItemWidth / 2)

        val cy = dayCheckedBg.intrinsicHeight / 2


        val lunarText: String = calendar.lunar

        val dayText: String


        // Paint precedence is selected, then the current day, then the current month, then every other day.
        val dayTextPaint = if (isSelected) {
            dayText = calendar.day.toString()
            mSelectTextPaint
        } else if (calendar.isCurrentDay) {
            dayText = calendar.day.toString()

            mCurDayTextPaint
        } else {
            dayText = calendar.day.toString()

            if (calendar.isCurrentMonth) {
                mCurMonthTextPaint
            } else {
                mOtherMonthTextPaint
            }
        }
        // The day number's baseline sits 6dp below the vertical centre of the background, so it
        // appears inside the selected-day shape.
        canvas.drawText(dayText, cx.toFloat(), y + cy.toFloat() + 6.dpToPx(), dayTextPaint)

        // Lunar text is drawn only for days without schemes; otherwise onDrawScheme fills that
        // spot.
        if (!hasScheme) {
            canvas.drawText(
                lunarText,
                cx.toFloat(),
                y + cy * 2f + 12.dpToPx(),
                mSchemeLunarTextPaint
            )
        }
    }

    override fun onPreviewHook() {
        mSolarTermTextPaint.textSize = mCurMonthLunarTextPaint.textSize
        // Integer division happens before the multiplication. With a smaller side of 110px the
        // radius is 110 / 11 * 5 = 50; with 100px it is 100 / 11 * 5 = 45.
        mRadius =
            Math.min(mItemWidth, mItemHeight) / 11 * 5


    }
}
