/*
 * Click handler that opens the category picker as an overlay dialog. Its CategoryOptionListener
 * writes the selection back into the bill and the floating layout.
 */
package com.calranex.mqjz.ui.accessibility.service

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
) : (View) -> Unit {
    override fun invoke(p1: View) {
        val dialog = CategoryOptionDialog(contextThemeWrapper)
        dialog.setListener(CategoryOptionListener(billEntity, binding, dialog))
        // The picker opens on the bill's current type, and the listener may change that type from
        // the picker's choice.
        dialog.billType = billEntity.type
        dialog.switchable = true
        dialog.build()
        // The overlay window type lets the dialog appear above other apps, alongside the floating
        // window.
        dialog.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        dialog.show()
    }
}
