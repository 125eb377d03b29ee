/*
 * Click handler that only forwards the click to the listener's onClose.
 */
package com.calranex.mqjz.service.auto_bill_service

import android.view.View

internal class AutoBillViewUtilCreateDialogClosure2(
    private val listener: AutoBillListener
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        listener.onClose()
    }
}
