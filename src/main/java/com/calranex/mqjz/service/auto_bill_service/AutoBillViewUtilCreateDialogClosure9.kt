/*
 * Click handler that opens an overlay input dialog for the bill amount, limited to 8 characters of
 * decimal input. It hands confirmation to AmountInputConfirmListener, which re-applies the sign
 * from the bill type.
 */
package com.calranex.mqjz.service.auto_bill_service

import android.text.InputType
import android.view.View
import android.view.WindowManager
import androidx.appcompat.view.ContextThemeWrapper
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.databinding.FloatingWindowAutoBillBinding
import com.calranex.mqjz.ui.dialog.InputDialog
import kotlin.math.absoluteValue

internal class AutoBillViewUtilCreateDialogClosure9(
    private val contextThemeWrapper: ContextThemeWrapper,
    private val billEntity: BillEntity,
    private val binding: FloatingWindowAutoBillBinding
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Inside apply, this means the InputDialog, so it1 keeps hold of the closure's own fields.
        val it1 = this
        InputDialog(contextThemeWrapper).apply {
            maxLength = 8
            title = "账单金额"
            // Prefilled unsigned, so a stored -12.5 shows as 12.5.
            setValue(it1.billEntity.amount.absoluteValue.toString())
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            setListener(AmountInputConfirmListener(it1.billEntity, it1.binding, this))
            build()
            window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            show()
        }
    }
}
