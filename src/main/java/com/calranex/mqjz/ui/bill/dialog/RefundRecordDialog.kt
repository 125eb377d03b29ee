/*
 * Lists the refund bills tied to one original bill. The bill id arrives as an argument, the
 * adapter is created, and a lifecycleScope coroutine then loads the linked bills, keeps those with
 * isRefund == 1 and submits them. Tapping a row passes that bill's id to the Listener given
 * through setListener, without dismissing. Both buttons only dismiss.
 */
package com.calranex.mqjz.ui.bill.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.calranex.base.base.BaseDialog
import com.calranex.mqjz.R
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.databinding.DialogRefundRecordBinding
import kotlinx.coroutines.launch

class RefundRecordDialog : BaseDialog<DialogRefundRecordBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(billId: String): RefundRecordDialog {
            val dialog = RefundRecordDialog()
            val bundle = Bundle()
            bundle.putString("billId", billId)
            dialog.arguments = bundle
            return dialog
        }
    }

    interface Listener {
        fun onSelect(billId: String)
    }

    private var mAdapter: RefundRecordItemAdapter? = null

    private var mBillId: String? = null

    /**
     * Set by the caller after construction; it is not stored in the arguments.
     */
    private var mListener: Listener? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRefundRecordBinding {
        return DialogRefundRecordBinding.inflate(inflater, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        }
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    private fun initData() {
        arguments?.apply {
            // Left null if no "billId" argument was given; loadData then throws on its non-null
            // assertion.
            mBillId = getString("billId")
        }
    }

    private fun initRecyclerView() {
        mAdapter = RefundRecordItemAdapter()
        mAdapter?.setOnItemClickListener { _, _, index ->
            val billEntity = mAdapter!!.items[index]
            mListener?.onSelect(billEntity.id)
        }
        binding.recycler.adapter = mAdapter
    }

    private fun loadData() {
        // Tied to the dialog's lifecycle, so the load is cancelled if the dialog is destroyed
        // first.
        lifecycleScope.launch {
            // Only the refund records linked to this bill are shown
            val list = BillRepository.loadByReimburseOriginBillId(mBillId!!)
                .filter { it.isRefund == 1 }
            mAdapter?.submitList(list)
        }
    }

    override fun initView() {
        super.initView()

        initData()

        binding.btCancel.setOnClickListener {
            dismiss()
        }
        binding.btConfirm.setOnClickListener {
            dismiss()
        }

        // The adapter must exist before loadData runs; otherwise mAdapter is null and the list
        // would be dropped silently.
        initRecyclerView()
        loadData()
    }
}
