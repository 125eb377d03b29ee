/*
 * Shows the display text mapped to the current repeat type code in the repeat label.
 */
package com.calranex.mqjz.ui.countdown

import com.calranex.mqjz.database.repository.CountdownRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * 重复文本收集器 - 更新重复选项显示
 *
 * @param activity 日子编辑页面 Activity
 */
internal class CountdownAddActivityWatchDataClosure4x1(
    private val activity: CountdownAddActivity,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // A code missing from the map yields null, which leaves the label empty.
        activity.binding.tvRepeat.text = CountdownRepository.repeatTypeMap[value]
    }
}
