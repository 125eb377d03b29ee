/*
 * Handles delete in the bill detail dialog: it closes the dialog, then, in the fragment's
 * lifecycle scope, deletes the bill, reloads totals and updates the list.
 */
package com.zenvonor.miaoqian.ui.main.bill

import androidx.lifecycle.lifecycleScope
import com.zenvonor.miaoqian.database.bill.BillEntity
import com.zenvonor.miaoqian.ui.dialog.BillDetailDialog
import dates.DateFormatter
import kotlinx.coroutines.launch

class BillFragmentShowBillDetailDialogClosure(
    private val dialog: BillDetailDialog,
    private val fragment: BillFragment,
    private val data: BillEntity,
    private val position: Int
):BillDetailDialog.Listener{
    override fun onDelete() {
        dialog.dismiss()
        fragment.lifecycleScope.launch {
            fragment.vm.delete(data)
            fragment.vm.loadSum()
            // Removes the deleted row by the position captured when the dialog opened.
            fragment.mAdapter?.removeAt(position)
            // Finds the first remaining row on the deleted bill's day, or -1 when the adapter is
            // null or nothing matches.
            val index = fragment.mAdapter?.items?.indexOfFirst { item -> DateFormatter.isSameDay(item.datetime, data.datetime) } ?: -1
            fragment.mAdapter?.notifyItemChanged(index)
            fragment.mIsReload=false
        }
    }
}
