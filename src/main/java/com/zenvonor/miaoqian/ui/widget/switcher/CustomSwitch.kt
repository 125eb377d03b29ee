/*
 * Horizontal row of fixed-size buttons used as a single-choice selector over integer-valued
 * options. defaultValue holds the selected option's value. Each button compares that value with
 * its own item's value to choose highlighted or plain styling when it is added, and again when it
 * is clicked. setCurrent must be called before setOptions or addItem, because a button's styling
 * is fixed when it is created. A click updates defaultValue and notifies the listener.
 */
package com.zenvonor.miaoqian.ui.widget.switcher

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zenvonor.miaoqian.AppResources
import com.zenvonor.miaoqian.manager.FontManager
import com.zenvonor.miaoqian.model.OptionModel
import util.DimenUtil

class CustomSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {

        fun onChange(position: Int, item: OptionModel<Int>)
    }

    /**
     * This holds the selected option's value, not a position. It starts at 0, so an option whose
     * value is 0 is highlighted unless setCurrent is called first.
     */
    private var defaultValue = 0

    private var listener: Listener? = null

    init {
        Log.d("CustomSwitch", "init")
        setBackgroundResource(AppResources.drawable.custom_switch_bg)
        val padding = DimenUtil.dp(4)
        setPadding(padding, padding, padding, padding)
    }

    fun addItem(item: OptionModel<Int>) {
        val button = Button(context)
        button.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        // For example, with defaultValue 1 and options valued 0, 1 and 2, only the second button
        // gets the highlight background and white text.
        if (defaultValue == item.value) {
            button.setBackgroundResource(AppResources.drawable.custom_switch_item_bg)
            button.setTextColor(ContextCompat.getColor(context, AppResources.color.white))
        } else {
            button.setBackgroundResource(AppResources.color.transparent)
            button.setTextColor(ContextCompat.getColor(context, AppResources.color.text_2))
        }

        button.text = item.label
        button.setOnClickListener {
            // Tapping the option that is already selected does nothing and fires no callback.
            if (defaultValue == item.value) {
                return@setOnClickListener
            }
            button.setBackgroundResource(AppResources.drawable.custom_switch_item_bg)
            button.setTextColor(ContextCompat.getColor(context, AppResources.color.white))

            // Reset the previously selected button
            val last = getChildAt(defaultValue) as Button
            last.setBackgroundResource(AppResources.color.transparent)
            last.setTextColor(ContextCompat.getColor(context, AppResources.color.text_2))

            defaultValue = item.value
            // The callback's position argument receives the newly selected value.
            listener?.onChange(defaultValue, item)
        }

        val params = LayoutParams(DimenUtil.dp(52), DimenUtil.dp(24))
        button.elevation = 0f
        button.typeface = FontManager.yab
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        button.layoutParams = params
        params.setMargins(0, 0, 0, 0)
        button.setPadding(0, 0, 0, 0)

        addView(button)
    }

    /**
     * This only stores the value; buttons that already exist are not restyled.
     */
    fun setCurrent(position: Int) {
        defaultValue = position
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setOptions(options: List<OptionModel<Int>>) {
        // Old buttons are cleared first, so repeated calls replace the options instead of
        // appending to them.
        removeAllViews()
        options.forEach {
            addItem(it)
        }
    }
}
