/*
 * Suspending block that saves the view model's form and then closes the activity.
 */
package com.zenvonor.miaoqian.ui.period

import kotlinx.coroutines.CoroutineScope

internal class PeriodAddActivityInitAllViewClosure1x1(
    private val activity: PeriodAddActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // save() must finish before finish() runs, so an exception from save() leaves the activity
        // open.
        activity.vm.save()
        activity.finish()
    }
}
