/*
 * Click handler that first calls the listener's onClose, then starts MainActivity with a "from"
 * extra of auto_bill and the bill's id.
 */
package com.calranex.mqjz.ui.accessibility.service

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.ui.main.MainActivity

internal class AutoBillViewUtilCreateDialogClosure4(
    private val listener: AutoBillListener,
    private val contextThemeWrapper: ContextThemeWrapper,
    private val localBill: BillEntity,
    private val context: Context
) : (View) -> Unit {
    override fun invoke(p1: View) {
        listener.onClose()
        val intent = Intent(contextThemeWrapper, MainActivity::class.java)
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("from", "auto_bill")
        intent.putExtra("bill_id", localBill.id)
        context.startActivity(intent)
    }
}
