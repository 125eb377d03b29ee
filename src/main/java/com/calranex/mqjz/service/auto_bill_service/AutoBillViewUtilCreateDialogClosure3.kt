/*
 * Click handler that hides the llAlike section of the floating window and leaves the bill itself
 * unchanged.
 */
package com.calranex.mqjz.service.auto_bill_service

import android.view.View
import com.calranex.base.extensions.hideView
import com.calranex.mqjz.databinding.FloatingWindowAutoBillBinding

internal class AutoBillViewUtilCreateDialogClosure3(
    private val binding: FloatingWindowAutoBillBinding
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        binding.llAlike.hideView()
    }
}
