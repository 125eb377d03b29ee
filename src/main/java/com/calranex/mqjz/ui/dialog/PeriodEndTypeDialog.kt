/*
 * Small dialog offering three choices that report 0 (tvNever), 1 (tvTime) or 2 (tvCount) through
 * Listener.onSelected. It is drawn in a plain Dialog with the dialog_background drawable.
 */
package com.calranex.mqjz.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calranex.base.base.BaseDialog
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.DialogPeriodEndTypeBinding

class PeriodEndTypeDialog : BaseDialog<DialogPeriodEndTypeBinding>() {
    /**
     * Null until setListener runs, so taps made before then report nothing.
     */
    private var mListener: Listener? = null

    companion object {
        @JvmStatic
        fun newInstance(): PeriodEndTypeDialog {
            return PeriodEndTypeDialog()
        }
    }

    interface Listener {
        fun onSelected(endType: Int)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPeriodEndTypeBinding {
        return DialogPeriodEndTypeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        binding.tvNever.setOnClickListener {
            mListener?.onSelected(0)
        }
        binding.tvTime.setOnClickListener {
            mListener?.onSelected(1)
        }
        binding.tvCount.setOnClickListener {
            mListener?.onSelected(2)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds a plain Dialog instead of calling super, so its window uses the app's
        // dialog_background drawable.
        val dialog = Dialog(requireContext())
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        return dialog
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }
}
