/*
 * Click handler that opens the book picker as an overlay window. BookOptionSelectedListener copies
 * the chosen book's id into the bill and its name onto the book label. Unlike the category
 * listener, it gets no dialog reference and does not dismiss the picker itself.
 */
package com.calranex.mqjz.service.auto_bill_service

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
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        BookOptionDialog(contextThemeWrapper).apply {
            setListener(BookOptionSelectedListener(billEntity, this@AutoBillViewUtilCreateDialogClosure7.binding))
            build()
            // Set before show() so the window is added as an application overlay.
            window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            show()
        }
    }
}
