/*
 * Pairs an hour picker and a minute picker over one shared Calendar. setStartTime loads a
 * timestamp into the calendar and moves both pickers to its hour and minute. Each picker change
 * writes only its own field into that calendar and passes the same Calendar instance to the
 * listener. The date and seconds from the start time are therefore kept, and a listener that
 * stores the instance sees later changes.
 */
package com.calranex.mqjz.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calranex.base.extensions.dpToPx
import com.calranex.mqjz.R
import com.shawnlin.numberpicker.NumberPicker
import com.sxu.shadowdrawable.ShadowDrawable
import java.util.Calendar

class TimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    interface Listener {
        fun onChange(calendar: Calendar)
    }

    private val hourPicker: NumberPicker
    private val minutePicker: NumberPicker

    private var listener: Listener? = null
    /**
     * This holds the current time until setStartTime is called.
     */
    private val calendar = Calendar.getInstance()
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_time_view, this)
        ShadowDrawable.setShadowDrawable(
            rootView,
            Color.WHITE,
            16.dpToPx(),
            Color.parseColor("#1A000000"),
            16.dpToPx(),
            0,
            0
        )


        hourPicker = findViewById(R.id.hour_picker)

        hourPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            calendar.set(Calendar.HOUR_OF_DAY, newVal)
            listener?.onChange(calendar)
        }

        minutePicker = findViewById(R.id.minute_picker)
        minutePicker.setOnValueChangedListener { picker, oldVal, newVal ->
            calendar.set(Calendar.MINUTE, newVal)
            listener?.onChange(calendar)
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setStartTime(timestamp: Long) {
        calendar.timeInMillis = timestamp

        hourPicker.value = calendar.get(Calendar.HOUR_OF_DAY)
        minutePicker.value = calendar.get(Calendar.MINUTE)
    }


}
