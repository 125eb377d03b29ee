/*
 * Click handler that only forwards the click to the listener's onClose callback.
 */
package com.calranex.mqjz.ui.accessibility.service

import android.view.View

internal class AutoBillViewUtilCreateDialogClosure2(
    private val listener: AutoBillListener
) : (View) -> Unit {
    override fun invoke(p1: View) {
        listener.onClose()
    }
}
