/*
 * Shows a cancelable progress dialog whose text comes from content, drawn in a plain Dialog with a
 * custom background drawable and no dimming behind it. Callers set content after newInstance and
 * before the view is created, because initView copies it into the text view only once.
 */
package com.calranex.mqjz.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calranex.base.base.BaseDialog
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.DialogLoadingBinding

class LoadingDialog : BaseDialog<DialogLoadingBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() : LoadingDialog {
            return LoadingDialog()
        }
    }

    /**
     * Read only in initView, so changes made after the view is built do not reach the screen.
     */
    var content = "加载中..."

    init {
        setCancelable(true)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) : DialogLoadingBinding {
        return DialogLoadingBinding.inflate(inflater, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val layoutParams = it.attributes
            layoutParams.dimAmount = 0f // 背景不变暗
            it.attributes = layoutParams
        }
    }

    override fun initView() {
        super.initView()
        binding.tvText.text = content
    }

}
