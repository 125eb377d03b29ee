/*
 * Collects Boolean values for the main activity, hiding its nav bar on true and showing it on
 * false, with no preference check.
 */
package com.calranex.mqjz.ui.main

import kotlinx.coroutines.flow.FlowCollector

internal class MainActivityWatchDataClosure2x1(activity: MainActivity) : FlowCollector<Boolean> {

    private val mainActivity = activity

    override suspend fun emit(value: Boolean) {
        if (value) {
            mainActivity.hideNavBar()
        } else {
            mainActivity.showNavBar()
        }
    }
}
