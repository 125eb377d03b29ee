/*
 * Shows a delete confirmation dialog whose texts come from the public properties, with a reserve
 * radio option whose checked state is passed to the listener on confirm. initView reads those
 * properties once, so they must be assigned before it runs. Each button dismisses first when
 * isAutoClose is true, then calls the Listener given to setListener. With isCountDown set, the
 * confirm button stays disabled for about three seconds.
 */
package com.calranex.mqjz.ui.account.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.calranex.base.base.BaseWindowDialog
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.DialogAccountDeleteBinding

class AccountDeleteDialog(val context: Context)
    : BaseWindowDialog<DialogAccountDeleteBinding>(context) {

    /**
     * When true, initView starts a three-second timer that keeps confirm disabled.
     */
    var isCountDown = false

    /** 隐藏 底部取消按钮 */
    var isHideCancel: Boolean = false

    var title = "提示"
    var content = "内容"
    var cancel = "取消"
    var confirm = "删除"

    /**
     * 点击按钮后是否自动关闭
     * true: 点击按钮后自动关闭
     */
    var isAutoClose = true

    private var mListener: Listener? = null

    override fun getViewBinding(): DialogAccountDeleteBinding {
        return DialogAccountDeleteBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        super.initView()
        binding.tvTitle.text = title
        binding.tvContent.text = content
        if (isHideCancel) {
            // With cancel hidden, no click listener is attached to it, so onCancel is never
            // called.
            binding.btCancel.hideView()
        } else {
            binding.btCancel.text = cancel
            binding.btCancel.setOnThrottleClickListener {
                if (isAutoClose) { dismiss() }
                mListener?.onCancel()
            }
        }
        binding.btConfirm.text = confirm
        binding.btConfirm.setOnThrottleClickListener {
            // Dismiss is called before the callback, so the listener runs after the dialog has
            // been asked to close.
            if (isAutoClose) { dismiss() }
            mListener?.onConfirm(binding.radioReserve.isChecked)
        }
        if (isCountDown) {
            object: CountDownTimer(3000, 1000) {
                /**
                 * When the timer ends, confirm is enabled again, its normal style is restored and
                 * the plain label is set.
                 */
                override fun onFinish() {
                    binding.btConfirm.isEnabled = true
                    binding.btConfirm.setBackgroundResource(R.drawable.btn_bg_error)
                    binding.btConfirm.setTextColor(ContextCompat.getColor(context, R.color.white))
                    binding.btConfirm.text = confirm
                }

                override fun onTick(millisUntilFinished: Long) {
                    binding.btConfirm.isEnabled = false
                    binding.btConfirm.setBackgroundResource(R.drawable.btn_bg_error_selected)
                    binding.btConfirm.setTextColor(ContextCompat.getColor(context, R.color.text_2))
                    // Integer division plus one rounds the remaining time up. For example, 2400 ms
                    // left gives 2 + 1 = 3, shown after the confirm text.
                    val value = (millisUntilFinished / 1000) + 1
                    binding.btConfirm.text = "$confirm (${value})"
                }
            }.start()
        } else {
            // Without a countdown, confirm is usable immediately.
            binding.btConfirm.isEnabled = true
            binding.btConfirm.text = confirm
        }
    }

    fun setListener(listener: Listener) {
        this.mListener = listener
    }

    interface Listener {
        fun onCancel()
        fun onConfirm(reserve: Boolean)
    }
}
