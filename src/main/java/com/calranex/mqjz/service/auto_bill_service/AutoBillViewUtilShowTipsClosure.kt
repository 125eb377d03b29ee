/*
 * Coroutine body that keeps a tip dialog up for 1500 ms, then clears AutoBillViewUtil.isToasting
 * and dismisses the dialog.
 */
package com.calranex.mqjz.service.auto_bill_service

import android.app.AlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class AutoBillViewUtilShowTipsClosure(
    private val dialog: AlertDialog
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1500)
        AutoBillViewUtil.isToasting = false
        dialog.dismiss()
    }
}
