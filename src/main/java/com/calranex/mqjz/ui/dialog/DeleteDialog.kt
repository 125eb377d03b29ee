/*
 * Confirmation dialog for deletes, built on BaseWindowDialog. Callers set the public text and flag
 * properties before it is shown; these are read only in initView, which copies them into the bound
 * views and wires the buttons. Each button press dismisses the dialog when isAutoClose is true and
 * then notifies the optional listener. With isCountDown set, a three-second timer keeps the
 * confirm button disabled and shows the remaining seconds until it finishes.
 */
package com.calranex.mqjz.ui.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.calranex.base.base.BaseWindowDialog
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.DialogDeleteBinding

class DeleteDialog(val context: Context) : BaseWindowDialog<DialogDeleteBinding>(context) {

    interface Listener {
        fun onCancel()
        fun onConfirm()
    }

    private var mListener: Listener? = null

    /**
     * When false, a button press only notifies the listener, and the caller must dismiss the
     * dialog itself.
     */
    var isAutoClose = true

    var title = "提示"

    var content = "内容"

    var cancel = "取消"

    var confirm = "删除"

    /**
     * Hides the cancel button and never attaches its click handler, so onCancel is never fired.
     */
    var isHideCancel = false

    /**
     * Only takes effect if set before initView, which is the only place it is read.
     */
    var isCountDown = false

    fun setListener(listener: Listener) {
        mListener = listener
    }

    override fun getViewBinding(): DialogDeleteBinding {
        return DialogDeleteBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        super.initView()
        binding.apply {
            tvTitle.setText(title)
            tvContent.setText(content)
            if (isHideCancel) {
                btCancel.hideView()
            } else {
                btCancel.text = cancel
                btCancel.setOnThrottleClickListener {
                    if (isAutoClose)
                        dismiss()
                    mListener?.onCancel()
                }
            }
            btConfirm.text = confirm
            btConfirm.setOnThrottleClickListener {
                if (isAutoClose)
                    dismiss()
                mListener?.onConfirm()
            }

            if (isCountDown) {
                // 3 秒倒计时结束前确认按钮不可点击
                val countDownTimer: CountDownTimer = object : CountDownTimer(3000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // The disabled state is reapplied on every tick, so the button stays
                        // unclickable until onFinish runs.
                        btConfirm.isEnabled = false
                        btConfirm.setBackgroundResource(R.drawable.btn_bg_error_selected)
                        btConfirm.setTextColor(ContextCompat.getColor(context, R.color.text_2))
                        btConfirm.text = confirm + " (" + (millisUntilFinished / 1000 + 1) + ")"
                    }
                    // Restores the enabled background, the white text and the plain label once the
                    // three seconds have passed.
                    override fun onFinish() {
                        btConfirm.isEnabled = true
                        btConfirm.setBackgroundResource(R.drawable.btn_bg_error)
                        btConfirm.setTextColor(ContextCompat.getColor(context, R.color.white))
                        btConfirm.text = confirm
                    }
                }
                countDownTimer.start()
            } else {
                // Without the countdown, confirm is usable at once and shows the plain label.
                btConfirm.isEnabled = true
                btConfirm.text = confirm
            }
        }
    }

}
