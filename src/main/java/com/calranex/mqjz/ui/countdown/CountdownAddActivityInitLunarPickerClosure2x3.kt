package com.calranex.mqjz.ui.countdown

import com.calranex.mqjz.model.OptionModel
import com.calranex.mqjz.ui.widget.switcher.CustomSwitch
import java.util.concurrent.atomic.AtomicReference

/**
 * 农历/公历切换监听器
 *
 * @param customSwitchCurrent 自定义切换器当前值
 * @param activity 日子编辑页面 Activity
 */
class CountdownAddActivityInitLunarPickerClosure2x3(
    private val customSwitchCurrent: AtomicReference<Int?>,
    private val activity: CountdownAddActivity,
) : CustomSwitch.Listener {
    override fun onChange(position: Int, item: OptionModel<Int>) {
        customSwitchCurrent.set(item.value)
        // On every change this toggles the picker between solar and lunar, whichever position was
        // picked. pvCustomLunar must be set before the first change or the !! throws.
        activity.pvCustomLunar!!.setLunarCalendar(
            !activity.pvCustomLunar!!.isLunarCalendar
        )
    }
}
