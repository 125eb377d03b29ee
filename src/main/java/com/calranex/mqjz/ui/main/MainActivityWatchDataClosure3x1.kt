/*
 * Collects Boolean values that toggle the activity's auto-bill tip layout, shown on true and
 * hidden on false through the base view extensions, reading the binding on every emitted value.
 */
package com.calranex.mqjz.ui.main

import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView

import kotlinx.coroutines.flow.FlowCollector

internal class MainActivityWatchDataClosure3x1(activity: MainActivity) : FlowCollector<Boolean> {

    private val mainActivity = activity

    override suspend fun emit(value: Boolean) {
        if (value) {
            mainActivity.binding.lyAutoBillTip.showView()
        } else {
            mainActivity.binding.lyAutoBillTip.hideView()
        }
    }
}
