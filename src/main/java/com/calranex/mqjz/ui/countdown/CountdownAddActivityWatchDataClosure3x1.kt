/*
 * Builds the reminder label from the selected type codes, joined with "、", or shows "无" when none
 * match.
 */
package com.calranex.mqjz.ui.countdown

import com.calranex.mqjz.database.repository.CountdownRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * 提醒文本收集器 - 更新提醒列表显示
 *
 * @param activity 日子编辑页面 Activity
 */
internal class CountdownAddActivityWatchDataClosure3x1(
    private val activity: CountdownAddActivity,
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        val checked = mutableListOf<String>()
        // Walks the repository list rather than the selection, so labels follow repository order
        // and unknown codes are dropped. For example, a selection of [b, a] shows a's text and
        // then b's.
        CountdownRepository.reminderList.map {
            if (value.contains(it.type)) {
                checked.add(it.description)
            }
        }
        if (checked.isEmpty()) {
            activity.binding.tvRemindTime.text = "无"
        } else {
            activity.binding.tvRemindTime.text =
                checked.joinToString("、")
        }
    }
}
