package com.calranex.mqjz.ui.countdown

import com.calranex.mqjz.constant.CountdownType
import com.calranex.mqjz.database.repository.CountdownRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * 日子类型收集器 - 更新类型文本、图标，并控制重复选项
 *
 * @param activity 日子编辑页面 Activity
 */
internal class CountdownAddActivityWatchDataClosure2x1(
    private val activity: CountdownAddActivity,
) : FlowCollector<CountdownType> {
    override suspend fun emit(value: CountdownType) {
        activity.binding.tvType.text = value.label
        activity.binding.ivTypeIcon.setImageResource(CountdownRepository.getResourceId(value))
        // This runs on every emission. A type the user picks gets that type's default repeat; the
        // emission from loadById runs at once, before loadById sets the saved repeatType, so the
        // saved value stays. Other types leave repeatType and the row's enabled state as they were.
        when (value) {
            CountdownType.BIRTHDAY -> {
                // 生日：强制每年重复，不可修改
                activity.vm.repeatType.value = "YEARLY"
                activity.binding.llRepeat.isEnabled = false
            }

            CountdownType.ANNIVERSARY -> {
                // 纪念日：默认每年重复，可修改
                activity.vm.repeatType.value = "YEARLY"
                activity.binding.llRepeat.isEnabled = true
            }

            CountdownType.LIVE -> {
                // 生活：默认永不重复，可修改
                activity.vm.repeatType.value = "NONE"
                activity.binding.llRepeat.isEnabled = true
            }

            else -> {}
        }
    }
}
