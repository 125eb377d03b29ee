/*
 * Click handler that opens the book picker as an overlay dialog. A BookOptionListener copies the
 * chosen book into the bill and the floating layout.
 */
package com.calranex.mqjz.ui.accessibility.service

import android.view.View
import android.view.WindowManager
import androidx.appcompat.view.ContextThemeWrapper
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.databinding.FloatingWindowAutoBillBinding
import com.calranex.mqjz.ui.dialog.book_option.BookOptionDialog

internal class AutoBillViewUtilCreateDialogClosure7(
    private val contextThemeWrapper: ContextThemeWrapper,
    private val billEntity: BillEntity,
    private val binding: FloatingWindowAutoBillBinding
) : (View) -> Unit {
    override fun invoke(p1: View) {
        val dialog = BookOptionDialog(contextThemeWrapper)
        dialog.setListener(BookOptionListener(billEntity, binding))
        dialog.build()
        // The overlay window type lets the dialog appear above other apps, next to the floating
        // window.
        dialog.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        dialog.show()
    }
}
