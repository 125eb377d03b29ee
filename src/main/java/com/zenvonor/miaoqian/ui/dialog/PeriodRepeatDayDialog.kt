/*
 * Edits the day interval for a daily recurring record and hands the trimmed text back through
 * Listener.onConfirm. setValue must run before the view is built, because initView copies value
 * into the input only once. initView then focuses the field, which raises the soft keyboard
 * through the focus listener, and keeps a hint line in step with later edits. No numeric check is
 * made here, so the listener receives whatever was typed, including an empty string.
 */
package com.zenvonor.miaoqian.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.zenvonor.base.base.BaseDialog
import com.zenvonor.miaoqian.AppResources
import com.zenvonor.miaoqian.databinding.DialogPeriodRepeatDayBinding

/**
 * 每天弹窗
 */
class PeriodRepeatDayDialog : BaseDialog<DialogPeriodRepeatDayBinding>() {

    /**
     * 每天弹窗监听
     */
    interface Listener {
        /**
         * 确定
         */
        fun onConfirm(value: String)
    }

    /**
     * 每天弹窗监听
     */
    private var listener: Listener? = null

    /**
     * 间隔天数
     */
    private var value = ""

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogPeriodRepeatDayBinding {
        return DialogPeriodRepeatDayBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        // 显示间隔天数
        binding.etInput.setText(value)
        // This listener is registered before the requestFocus call below, so the very first focus
        // already asks for the keyboard.
        binding.etInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // 自动软键盘
                dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }
        binding.etInput.requestFocus()
        // 取消
        binding.btCancel.setOnClickListener {
            dismiss()
        }
        // 确定
        binding.btConfirm.setOnClickListener {
            // onConfirm returns Unit, which is never null, so when a listener is set the elvis
            // branch is skipped and the dialog stays open; dismiss runs only when no listener is
            // registered. An input of " 7 " arrives as "7".
            listener?.onConfirm(binding.etInput.text.toString().trim()) ?: dismiss()
        }
        // 监听输入框文本变化
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                binding.tvTip.text = "每（" + s + "）天自动记录账单"
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.window?.setBackgroundDrawableResource(AppResources.drawable.dialog_background)
        return dialog
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setValue(value: String) {
        this.value = value
    }

    companion object {
        /**
         * 获取弹窗实例
         */
        @JvmStatic
        fun newInstance() = PeriodRepeatDayDialog()
    }

}
