/*
 * Click handler that calls the listener's onClose, then opens MainActivity with the extra from set
 * to auto_bill and alikeId passed as bill_id, which may be null.
 */
package com.calranex.mqjz.service.auto_bill_service

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.calranex.mqjz.ui.main.MainActivity

internal class AutoBillViewUtilCreateDialogClosure4(
    private val listener: AutoBillListener,
    private val contextThemeWrapper: ContextThemeWrapper,
    private val alikeId: String?,
    private val context: Context
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        listener.onClose()
        // 打开APP主界面
        val intent = Intent(contextThemeWrapper, MainActivity::class.java)
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("from", "auto_bill")
        intent.putExtra("bill_id", alikeId)
        context.startActivity(intent)
    }
}
