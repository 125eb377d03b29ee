/*
 * Coroutine body that waits 1.5 seconds, clears AutoBillViewUtil.isToasting and then dismisses the
 * tip dialog it was given.
 */
package com.calranex.mqjz.ui.accessibility.service

import android.app.AlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class AutoBillViewUtilShowTipsClosure(
    private val dialog: AlertDialog
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(1500)
        AutoBillViewUtil.isToasting = false
        dialog.dismiss()
    }
}
