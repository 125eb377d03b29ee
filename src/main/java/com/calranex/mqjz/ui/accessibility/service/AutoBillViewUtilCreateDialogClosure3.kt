/*
 * Click handler that hides the llAlike section of the floating auto-bill layout and leaves the
 * bill data untouched.
 */
package com.calranex.mqjz.ui.accessibility.service

import android.view.View
import com.calranex.base.extensions.hideView
import com.calranex.mqjz.databinding.FloatingWindowAutoBillBinding

internal class AutoBillViewUtilCreateDialogClosure3(
    private val binding: FloatingWindowAutoBillBinding
) : (View) -> Unit {
    override fun invoke(p1: View) {
        binding.llAlike.hideView()
    }
}
