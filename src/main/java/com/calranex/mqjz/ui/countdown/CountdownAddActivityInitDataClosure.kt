/*
 * Sets up the screen: a null id means add mode; otherwise it loads the saved entry and shows its
 * title. The lunar picker is built in either case.
 */
package com.calranex.mqjz.ui.countdown

import kotlinx.coroutines.CoroutineScope

/**
 * 初始化数据
 *
 * @param id 编辑模式下的日子主键，为 null 时为添加模式
 * @param activity 日子编辑页面 Activity
 */
internal class CountdownAddActivityInitDataClosure(
    private val id: String?,
    private val activity: CountdownAddActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (id == null) {
            activity.binding.tvTitle.text = "添加日子"
        } else {
            activity.binding.tvTitle.text = "编辑日子"
            activity.vm.id.value = id
            // This call is awaited, so the next line reads the loaded title; if no entry is found,
            // the title keeps its previous value.
            activity.vm.loadById(id)
            activity.binding.etTitle.setText(activity.vm.title.value)
            activity.binding.etTitle.setSelection(activity.vm.title.value.length)
        }

        activity.initLunarPicker()
    }
}
