/*
 * Shows a two-button confirmation dialog whose title, message and button labels come from public
 * properties. initView copies these into the views, so they have to be set before it runs. Each
 * button can close the dialog and then notifies the listener.
 */
package com.calranex.mqjz.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import com.calranex.base.base.BaseWindowDialog
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.databinding.DialogConfirmBinding

class ConfirmDialog(val context: Context) : BaseWindowDialog<DialogConfirmBinding>(context) {

    private var mListener: Listener? = null

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    override fun getViewBinding(): DialogConfirmBinding =
        DialogConfirmBinding.inflate(LayoutInflater.from(context))

    /**
     * When true, either button dismisses the dialog before its listener call; when false, the
     * listener has to close it.
     */
    var isAutoClose: Boolean = true
    var title: String = "提示"
    var content: String = "内容"
    var cancel: String = "取消"
    var confirm: String = "确定"
    var isHideCancel: Boolean = false

    fun setListener(listener: Listener) {
        mListener = listener
    }

    override fun initView() {
        super.initView()

        binding.tvTitle.text = title
        binding.tvContent.text = content

        // A hidden cancel button gets no label or click handler, so onCancel is never called.
        if (isHideCancel) {
            binding.btCancel.hideView()
        } else {
            binding.btCancel.text = cancel
            binding.btCancel.setOnThrottleClickListener {
                if (isAutoClose) dismiss()
                mListener?.onCancel()
            }
        }

        binding.btConfirm.text = confirm
        binding.btConfirm.setOnThrottleClickListener {
            if (isAutoClose) dismiss()
            mListener?.onConfirm()
        }
    }
}
