/*
 * Click handler that opens the account picker as an overlay window. AccountOptionSelectedListener
 * copies the chosen account's id into the bill and its name onto the account label. The listener
 * gets no dialog reference and does not dismiss the picker itself.
 */
package com.calranex.mqjz.service.auto_bill_service

import android.view.View
import android.view.WindowManager
import androidx.appcompat.view.ContextThemeWrapper
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.databinding.FloatingWindowAutoBillBinding
import com.calranex.mqjz.ui.dialog.account_option.AccountOptionDialog

internal class AutoBillViewUtilCreateDialogClosure8(
    private val contextThemeWrapper: ContextThemeWrapper,
    private val billEntity: BillEntity,
    private val binding: FloatingWindowAutoBillBinding
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        AccountOptionDialog(contextThemeWrapper).apply {
            setListener(AccountOptionSelectedListener(billEntity, this@AutoBillViewUtilCreateDialogClosure8.binding))
            build()
            // Set before show() so the window is added as an application overlay.
            window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            show()
        }
    }
}
