/*
 * Shows a cancel and confirm dialog in a window with its own background drawable. Confirm is
 * reported through a Listener together with the stored account id and amount.
 */
package com.calranex.mqjz.ui.account.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calranex.base.base.BaseDialog
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.DialogAccountTransferBinding

class AccountTransferDialog: BaseDialog<DialogAccountTransferBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): AccountTransferDialog {
            // Each instance starts with an empty account id and an amount of zero.
            return AccountTransferDialog()
        }
    }

    private var mListener: Listener? = null

    private var mAccountId: String = ""

    private var mAmount: Double = 0.0

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAccountTransferBinding {
        return DialogAccountTransferBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        binding.btCancel.setOnThrottleClickListener { dismiss() }
        binding.btConfirm.setOnThrottleClickListener {
            // onConfirm returns Unit, so dismiss runs only when no listener is set. With a
            // listener, the dialog stays open until it is closed elsewhere.
            mListener?.onConfirm(mAccountId, mAmount) ?: dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds a plain Dialog and gives its window the dialog_background drawable in place of
        // the default background.
        return Dialog(requireContext()).apply {
            window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        }
    }

    fun setListener(listener: Listener) {
        this.mListener = listener
    }

    public interface Listener {
        fun onConfirm(accountId: String, amount: Double)
    }
}
