/*
 * Shows a result dialog whose title and content come from public fields, read once when the view
 * is set up. Cancel only dismisses. Confirm and Share each notify the optional listener first and
 * then dismiss. The window uses a custom background drawable.
 */
package com.calranex.mqjz.ui.bill_export.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calranex.base.base.BaseDialog
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.DialogDataExportBinding

class DataExportDialog : BaseDialog<DialogDataExportBinding>() {
    /**
     * Optional. When it is not set, Confirm and Share simply dismiss the dialog.
     */
    private var mListener: Listener? = null
    /**
     * Set title and content before the view is built, since initView copies them once and later
     * changes do not reach the screen.
     */
    var title = "导出成功"
    var content = "内容"

    companion object {
        @JvmStatic
        fun newInstance(): DataExportDialog {
            val fragment = DataExportDialog()
            return fragment
        }
    }

    interface Listener {
        fun onOpen()

        fun onShare()
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDataExportBinding {
        return DialogDataExportBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        binding.header.setTitle(title)
        binding.tvContent.text = content

        binding.btCancel.setOnThrottleClickListener {
            dismiss()
        }
        binding.btConfirm.setOnThrottleClickListener {
            // The callback runs before dismiss, while the dialog is still attached.
            mListener?.onOpen()
            dismiss()
        }
        binding.btShare.setOnThrottleClickListener {
            mListener?.onShare()
            dismiss()
        }
    }

    /**
     * Returns a plain Dialog whose window background is replaced by the app's dialog drawable.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        }
    }
}
