/*
 * Shows a task's coin reward in a dialog the user cannot cancel. VIP users see double the amount;
 * everyone else gets a button offering VIP. newInstance stores the coin count, and initView reads
 * it and chooses the layout. The VIP button dismisses the dialog and then calls the listener
 * registered through setListener.
 */
package com.calranex.mqjz.ui.store.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calranex.base.base.BaseDialog
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.showView
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.DialogTaskAwardBinding
import com.calranex.mqjz.manager.UserManager

class TaskAwardDialog : BaseDialog<DialogTaskAwardBinding>() {
    private var mListener: Listener? = null
    interface Listener {
        fun onVip()
    }

    companion object {
        @JvmStatic
        fun newInstance(coin: Int) =
            TaskAwardDialog().apply {
                arguments = Bundle().apply {
                    putInt("coin", coin)
                }
            }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogTaskAwardBinding {
        return DialogTaskAwardBinding.inflate(inflater, container, false)

    }

    override fun initView() {
        super.initView()
        // Back presses and outside taps do not close the dialog, so only the two buttons do.
        isCancelable = false
        // A missing argument becomes 0, so the reward shows as "+0".
        val coin = arguments?.getInt("coin", 0) ?: 0
        if (UserManager.isVip) {
            binding.btVip.hideView()
            // A coin value of 10 shows "+20" with the hint "（10x2）". This dialog changes only the
            // displayed text.
            binding.tvCoinTips.text = "（${coin}x2）"
            binding.tvCoinTips.showView()
            binding.tvCoin.text = "+${coin * 2}"
            binding.tvTips.text = "喵钱会员已享受双倍喵金币~"
        } else {
            binding.btVip.showView()
            binding.tvCoin.text = "+${coin}"
            binding.tvTips.text = "开通会员可领双倍喵金币哦~"
        }
        binding.btConfirm.setOnThrottleClickListener {
            dismiss()
        }
        binding.btVip.setOnThrottleClickListener {
            dismiss()
            mListener?.onVip()
        }
    }


    /**
     * Builds a plain Dialog on the fragment's context so the window can take the custom background
     * drawable.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        // 设置对话框背景
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        return dialog
    }

    fun setListener(listener: Listener) {
        this.mListener = listener
    }

}
