/*
 * Shows a titled message with a confirm button and an optional cancel button, and reports the
 * choice through Listener. The public fields are read only once, in initView, so they must be set
 * before that runs.
 */
package com.zenvonor.miaoqian.ui.dialog

import base.BaseBindingDialog
import ext.hideView
import ext.onClick
import android.content.Context
import android.view.LayoutInflater
import com.zenvonor.miaoqian.databinding.DialogConfirmBinding

class ConfirmDialog(val context: Context) : BaseBindingDialog<DialogConfirmBinding>(context) {

    private var mListener: Listener? = null

    var title = "提示"
    var content = "内容"
    var cancel = "取消"
    var confirm = "确定"
    var isHideCancel = false
    var isAutoClose = true

    interface Listener {
        fun onCancel()
        fun onConfirm()
    }

    override fun getViewBinding(): DialogConfirmBinding {
        return DialogConfirmBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        super.initView()
        binding.tvTitle.text = title
        binding.tvContent.text = content
        // A hidden cancel button gets no click handler, so onCancel is never called.
        if (isHideCancel) {
            binding.btCancel.hideView()
        } else {
            binding.btCancel.text = cancel
            binding.btCancel.onClick {
                // The dialog closes before the callback runs. With isAutoClose false, the listener
                // must dismiss it.
                if (isAutoClose) dismiss()
                mListener?.onCancel()
            }
        }
        binding.btConfirm.text = confirm
        binding.btConfirm.onClick {
            if (isAutoClose) dismiss()
            mListener?.onConfirm()
        }
    }

    fun setListener(listener: Listener) {
        this.mListener = listener
    }
}
