/*
 * Bottom sheet that offers two saving types. Tapping either option closes the sheet and reports a
 * numeric type to the listener set through setListener.
 */
package com.calranex.mqjz.ui.saving.dialog

import android.view.LayoutInflater
import android.view.ViewGroup

import com.calranex.base.base.BaseBottomSheetDialog
import com.calranex.mqjz.databinding.DialogSavingTypeBinding

import kotlin.jvm.JvmStatic

/**
 * 存钱类型选择
 */
class SavingTypeDialog : BaseBottomSheetDialog<DialogSavingTypeBinding>() {

    companion object {

        @JvmStatic
        fun newInstance() : SavingTypeDialog {
            val dialog = SavingTypeDialog()
            return dialog
        }
    }

    interface Listener {

        /**
         * The type is 1 for the clockInSaving option and 2 for the freeSaving option.
         */
        fun onSelect(type: Int)
    }

    /**
     * When no listener is set, tapping an option only closes the sheet.
     */
    private var mListener: Listener? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSavingTypeBinding {
        return DialogSavingTypeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        binding.clockInSaving.setOnClickListener {
            // The sheet is dismissed before the listener is called, so the callback runs after the
            // dismissal has been requested.
            dismiss()
            mListener?.onSelect(1)
        }
        binding.freeSaving.setOnClickListener {
            dismiss()
            mListener?.onSelect(2)
        }
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }
}
