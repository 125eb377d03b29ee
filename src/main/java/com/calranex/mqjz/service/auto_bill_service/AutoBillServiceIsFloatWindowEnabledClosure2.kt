/*
 * Returns AccessibilityHelper's float-window check for the application-wide context from
 * AppManager, as a no-argument function.
 */
package com.calranex.mqjz.service.auto_bill_service

import com.calranex.mqjz.manager.AppManager

internal object AutoBillServiceIsFloatWindowEnabledClosure2 : () -> Boolean {
    override fun invoke(): Boolean {
        return AccessibilityHelper.checkFloatWindowEnabled(AppManager.context)
    }
}
