/*
 * Shows a three-choice dialog for how a recurring record ends and reports the pick through
 * Listener as an integer code: 0 for the never option, 1 for the time option and 2 for the count
 * option. The caller creates it with newInstance and registers a listener with setListener.
 * initView wires the three clicks, and onCreateDialog gives the window its background.
 */
package com.zenvonor.miaoqian.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenvonor.base.base.BaseDialog
import com.zenvonor.miaoqian.AppResources
import com.zenvonor.miaoqian.databinding.DialogPeriodEndTypeBinding

/**
 * 记录结束方式弹窗
 */
class PeriodEndTypeDialog : BaseDialog<DialogPeriodEndTypeBinding>() {

    /**
     * 弹窗监听
     */
    interface Listener {
        /**
         * 选中
         */
        fun onSelected(endType: Int)
    }

    /**
     * 记录结束方式弹窗监听
     */
    private var listener: Listener? = null

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogPeriodEndTypeBinding {
        return DialogPeriodEndTypeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()

        // The listener is read when the click happens, so setListener may be called before or
        // after the view is built. With no listener set, a click does nothing, and no dismiss call
        // follows the callback here.
        binding.tvNever.setOnClickListener {
            listener?.onSelected(0)
        }

        binding.tvTime.setOnClickListener {
            listener?.onSelected(1)
        }

        binding.tvCount.setOnClickListener {
            listener?.onSelected(2)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A bare Dialog on the fragment's context, with its window background set from the shared
        // dialog drawable.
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
        fun newInstance() = PeriodEndTypeDialog()
    }

}
