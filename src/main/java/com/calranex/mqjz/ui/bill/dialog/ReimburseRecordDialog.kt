/*
 * Shows, in a dialog list, the bills that the repository links to one original bill, and reports
 * the id of a tapped row to a registered listener. newInstance stores the bill id in the
 * arguments. initView reads that id, wires both buttons to dismiss, builds the adapter and then
 * starts the query. The query result, limited to rows whose isRefund is 0, is submitted to the
 * adapter. Taps reach the caller only if setListener was called; otherwise they do nothing.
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
import com.calranex.mqjz.databinding.DialogReimburseRecordBinding
import kotlinx.coroutines.launch

class ReimburseRecordDialog : BaseDialog<DialogReimburseRecordBinding>() {

    private var mBillId: String? = null

    private var mAdapter: ReimburseRecordItemAdapter? = null
    private var mListener: Listener? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogReimburseRecordBinding {
        return DialogReimburseRecordBinding.inflate(inflater, container, false)
    }

    private fun initData() {
        val bundle = arguments
        if (bundle != null) {
            // The key must match the one written in newInstance, or mBillId stays null.
            mBillId = bundle.getString("billId")
        }
    }

    private fun initRecyclerView() {
        mAdapter = ReimburseRecordItemAdapter().apply {
            setOnItemClickListener { _, _, i -> //返回id
                val billEntity = items[i]

                // A tap does not dismiss the dialog; closing it after a selection is left to the
                // listener or the buttons.
                mListener?.onSelect(billEntity.id)
            }
        }
        binding.recycler.adapter = mAdapter
    }

    private fun loadData() {
        lifecycleScope.launch {
            val records =
                BillRepository.loadByReimburseOriginBillId(mBillId!!).filter { it.isRefund == 0 }
            mAdapter?.submitList(records)
        }
    }

    override fun initView() {
        super.initView()

        initData()

        binding.btCancel.setOnClickListener() {
            dismiss()
        }

        binding.btConfirm.setOnClickListener() {
            dismiss()
        }

        // The adapter must exist before loadData runs, because the result is submitted through
        // mAdapter?. and would be dropped silently if the adapter were still null.
        initRecyclerView()
        loadData()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        return Dialog(requireContext()).apply {
            // A plain Dialog is used so that the window background comes from the
            // dialog_background drawable.
            window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        }
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    interface Listener {
        fun onSelect(billId: String)
    }

    companion object {


        @JvmStatic
        fun newInstance(billId: String): ReimburseRecordDialog {
            return ReimburseRecordDialog().apply {
                arguments = Bundle().apply {
                    putString("billId", billId)
                }
            }
        }
    }
}
