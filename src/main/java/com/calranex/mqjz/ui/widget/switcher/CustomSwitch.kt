/*
 * Builds a row of pill-styled buttons from option models and keeps one of them highlighted.
 * defaultValue holds the selected option's value, and addItem styles each new button against it,
 * so setCurrent must be called before setOptions or addItem to affect the initial highlight. A
 * click restyles the tapped button and the previous one, updates defaultValue and then notifies
 * the listener.
 */
package com.calranex.mqjz.ui.widget.switcher

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.widget.Button
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.calranex.base.extensions.dpToPx
import com.calranex.mqjz.R
import com.calranex.mqjz.manager.FontManager
import com.calranex.mqjz.model.OptionModel
import com.calranex.mqjz.util.CustomUtil

class CustomSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Compared with OptionModel.value, and also used as the child index of the currently
     * highlighted button.
     */
    private var defaultValue = 0
    private var mListener: Listener? = null
    fun interface Listener {
        /**
         * 切换回调
         * @param position 选中的下标
         */
        fun onChange(position: Int, item: OptionModel<Int>)
    }

    init {
        Log.d("CustomSwitch", "init")
        // 设置背景
        setBackgroundResource(R.drawable.custom_switch_bg)
        // 设置padding，让背景或选中项不贴边
        val padding = 4.dpToPx()
        setPadding(padding, padding, padding, padding)
    }

    /**
     * 添加一项
     */
    fun addItem(item: OptionModel<Int>) {
        // 创建LayoutParams
        val itemParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        val itemView = Button(context)
        itemView.layoutParams = itemParams
        // The selected look is decided once, when the button is added; later setCurrent calls do
        // not restyle buttons already in the row.
        if (defaultValue == item.value) {
            itemView.setBackgroundResource(R.drawable.custom_switch_item_bg)
            itemView.setTextColor(ContextCompat.getColor(context, R.color.white)) // 选中色
        } else {
            itemView.setBackgroundResource(R.color.transparent)
            itemView.setTextColor(ContextCompat.getColor(context, R.color.text_2)) // 未选中色
        }
        itemView.text = item.label
        // 点击切换
        itemView.setOnClickListener {
            // Tapping the already-selected option does nothing: no haptic feedback and no
            // callback.
            if (defaultValue == item.value) {
                return@setOnClickListener
            }
            CustomUtil.performHapticFeedback(context) // 触感反馈
            itemView.setBackgroundResource(R.drawable.custom_switch_item_bg)
            itemView.setTextColor(ContextCompat.getColor(context, R.color.white)) // 选中色
            // The previous button is looked up by the child index equal to the old value; e.g.
            // with values 0, 1, 2 and 0 selected, tapping the third button clears child 0 and sets
            // defaultValue to 2.
            val oldView = getChildAt(defaultValue) as Button // 取消选中色
            oldView.setBackgroundResource(R.color.transparent)
            oldView.setTextColor(ContextCompat.getColor(context, R.color.text_2)) // 未选中色
            defaultValue = item.value
            // The listener receives the option's value only after both buttons have been restyled.
            mListener?.onChange(defaultValue, item)
        }

        // 对itemView做设置，比如字体大小、颜色等

        val childViewParams =
            LayoutParams(52.dpToPx(), 24.dpToPx())
        itemView.elevation = 0f
        itemView.typeface = FontManager.yab
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        itemView.includeFontPadding = false
        itemView.layoutParams = childViewParams
        childViewParams.setMargins(0, 0, 0, 0)
        itemView.setPadding(0, 0, 0, 0)
        addView(itemView)
    }

    fun setCurrent(position: Int) {
        defaultValue = position
    }

    /**
     * 设置点击事件
     */
    fun setListener(listener: Listener) {
        mListener = listener
    }

    /**
     * 添加多项
     */
    fun setOptions(options: List<OptionModel<Int>>) {
        // 移除所有子 View
        removeAllViews()
        options.forEach {
            addItem(it)
        }
    }
}
