/*
 * Click handler that opens a numeric input dialog for the bill amount. On confirm, an
 * AmountInputListener validates the value, signs it by type and refreshes the view.
 */
package com.calranex.mqjz.ui.accessibility.service

import android.text.InputType
import android.view.View
import android.view.WindowManager
import androidx.appcompat.view.ContextThemeWrapper
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.databinding.FloatingWindowAutoBillBinding
import com.calranex.mqjz.ui.dialog.InputDialog
import kotlin.math.abs

internal class AutoBillViewUtilCreateDialogClosure9(
    private val contextThemeWrapper: ContextThemeWrapper,
    private val billEntity: BillEntity,
    private val binding: FloatingWindowAutoBillBinding
) : (View) -> Unit {
    override fun invoke(p1: View) {
        val dialog = InputDialog(contextThemeWrapper)
        // Input is capped at 8 characters and uses a decimal number keypad.
        dialog.maxLength = 8
        dialog.title = "账单金额"
        // The dialog shows only the magnitude, so -12.5 appears as 12.5. The sign is restored from
        // the bill type on confirm.
        dialog.setValue(abs(billEntity.amount).toString())
        dialog.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        dialog.setListener(AmountInputListener(billEntity, binding, dialog))
        dialog.build()
        dialog.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        dialog.show()
    }
}
