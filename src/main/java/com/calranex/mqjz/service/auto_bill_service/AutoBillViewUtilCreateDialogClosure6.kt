/*
 * Click handler that opens the category picker as an overlay. The picker is preset to the bill's
 * current type and may switch type. Its CategoryOptionSelectedListener updates the bill and view,
 * then dismisses the picker.
 */
package com.calranex.mqjz.service.auto_bill_service

import android.view.View
import android.view.WindowManager
import androidx.appcompat.view.ContextThemeWrapper
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.databinding.FloatingWindowAutoBillBinding
import com.calranex.mqjz.ui.dialog.category_option.CategoryOptionDialog

internal class AutoBillViewUtilCreateDialogClosure6(
    private val contextThemeWrapper: ContextThemeWrapper,
    private val billEntity: BillEntity,
    private val binding: FloatingWindowAutoBillBinding
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        CategoryOptionDialog(contextThemeWrapper).apply {
            setListener(CategoryOptionSelectedListener(billEntity, this@AutoBillViewUtilCreateDialogClosure6.binding, this))
            billType = billEntity.type
            switchable = true
            build()
            // The window type must be set before show() adds the window; TYPE_APPLICATION_OVERLAY
            // lets the dialog draw above other apps.
            window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            show()
        }
    }
}
