/*
 * Collects Boolean values for the main activity, hiding the nav bar on true and showing it on
 * false, but only while SpManager.isAutoHideNav is set; otherwise each value is ignored.
 */
package com.calranex.mqjz.ui.main

import com.calranex.mqjz.manager.SpManager

import kotlinx.coroutines.flow.FlowCollector

internal class MainActivityWatchDataClosure1x1(val activity: MainActivity) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (SpManager.isAutoHideNav) {
            if (value) {
                activity.hideNavBar()
            } else {
                activity.showNavBar()
            }
        }
    }
}
