/*
 * Text input dialog. Callers set the title, hint, input type, initial value, optional explanatory
 * content and length limit before initView reads them. Confirm passes the trimmed text to the
 * listener and then dismisses the dialog if isAutoClose is true. Cancel always dismisses without
 * notifying the listener. maxLength is enforced by cutting off excess characters as the text
 * changes.
 */
package com.calranex.mqjz.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.calranex.base.base.BaseWindowDialog
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.showView
import com.calranex.mqjz.databinding.DialogInputBinding

class InputDialog (val context: Context) : BaseWindowDialog<DialogInputBinding>(context) {

    interface Listener {
        fun onConfirm(value: String)
    }

    private var mListener: Listener? = null

    /**
     * Null means no limit. Otherwise it is enforced in onTextChanged.
     */
    var maxLength: Int? = null

    var isAutoClose = true

    var title = "提示"

    var hint = "请输入"

    /**
     * Initial text of the field, set through setValue and written once in initView.
     */
    private var value = ""

    var inputType = InputType.TYPE_CLASS_TEXT

    /**
     * When empty, tvContent is hidden.
     */
    var content = ""

    fun setListener(listener: Listener) {
        mListener = listener
    }

    fun setValue(value: String) {
        this.value = value
    }

    override fun getViewBinding(): DialogInputBinding {
        return DialogInputBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        super.initView()
        binding.apply {
            header.setTitle(title)
            etInput.hint = hint
            etInput.inputType = inputType
            etInput.setText(value)

            // 监听焦点变化
            etInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                // 输入框获得焦点时显示软键盘
                if (hasFocus) {
                    window?.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    )
                }
            }

            if (content.isEmpty()) {
                tvContent.hideView()
            } else {
                tvContent.text = content
                tvContent.showView()
            }

            etInput.requestFocus()

            btCancel.setOnThrottleClickListener {
                dismiss()
            }
            btConfirm.setOnThrottleClickListener {
                // The listener runs before dismiss, and surrounding spaces are removed, so "  ab "
                // arrives as "ab".
                mListener?.onConfirm(etInput.text.toString().trim())
                if (isAutoClose)
                    dismiss()
            }

            etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                // With maxLength 5, pasting text that makes the field "abcdefg" deletes range 5 to
                // 7 and leaves "abcde". The deletion triggers this callback again, but the length
                // is then no longer above the limit, so it stops.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    maxLength?.let {
                        if (s.toString().length > it) {
                            etInput.text?.delete(it, s.toString().length)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
        }


    }

}
