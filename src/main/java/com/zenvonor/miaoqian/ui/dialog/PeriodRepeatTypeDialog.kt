/*
 * Offers day, week and month frequencies for a recurring record and reports the choice through
 * Listener.onSelected as an integer code. The codes run opposite to the listed order: day is 2,
 * week is 1 and month is 0, so callers must map them back that way. Setup follows the same flow as
 * the other period dialogs: newInstance, then setListener, then initView wires the clicks while
 * onCreateDialog sets the window background.
 */
package com.zenvonor.miaoqian.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenvonor.base.base.BaseDialog
import com.zenvonor.miaoqian.AppResources
import com.zenvonor.miaoqian.databinding.DialogPeriodRepeatTypeBinding

/**
 * 记录频率弹窗
 */
class PeriodRepeatTypeDialog : BaseDialog<DialogPeriodRepeatTypeBinding>() {

    /**
     * 弹窗监听
     */
    interface Listener {
        /**
         * 选中
         */
        fun onSelected(repeatType: Int)
    }

    /**
     * 记录频率弹窗监听
     */
    private var listener: Listener? = null

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogPeriodRepeatTypeBinding {
        return DialogPeriodRepeatTypeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()

        // With no listener set, a click is ignored, and the dialog is not closed here after a
        // pick.
        binding.tvDay.setOnClickListener {
            listener?.onSelected(2)
        }

        binding.tvWeek.setOnClickListener {
            listener?.onSelected(1)
        }

        binding.tvMonth.setOnClickListener {
            listener?.onSelected(0)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.window?.setBackgroundDrawableResource(AppResources.drawable.dialog_background)
        return dialog
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    companion object {
        /**
         * 获取弹窗实例
         */
        @JvmStatic
        fun newInstance() = PeriodRepeatTypeDialog()
    }

}
