/*
 * Asks for one line of text and returns it trimmed through Listener. Title, hint, input type and
 * the value from setValue are copied into the views in initView, so they must be set first.
 * maxLength is read on every edit.
 */
package com.zenvonor.miaoqian.ui.dialog

import base.BaseBindingDialog
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.WindowManager
import com.zenvonor.miaoqian.databinding.DialogInputBinding

class InputDialog(val context: Context): BaseBindingDialog<DialogInputBinding>(context) {

    interface Listener {
        fun onConfirm(value: String)
    }

    private var listener: Listener? = null

    private var value: String = ""
    var title = "提示"
    var hint = "请输入"
    var inputType = InputType.TYPE_CLASS_TEXT

    var maxLength: Int? = null

    override fun getViewBinding(): DialogInputBinding {
        return DialogInputBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        super.initView()
        binding.header.setTitle(title)
        binding.etInput.hint = hint
        binding.etInput.inputType = inputType
        binding.etInput.setText(value)

        binding.etInput.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }
        binding.etInput.requestFocus()

        binding.btCancel.setOnClickListener {
            dismiss()
        }

        binding.btConfirm.setOnClickListener {
            // When a listener is set, the dialog is not dismissed here, so the listener decides
            // when it closes.
            if (listener == null) {
                dismiss()
            }else {
                // Reads the field's current text, not the stored value, so "  ab " arrives as
                // "ab".
                val value = binding.etInput.text.toString().trim()
                listener?.onConfirm(value)
            }
        }

        binding.etInput.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Cut off anything typed past the maximum length
                if (maxLength != null) {
                    val text = s.toString()
                    if (text.length > maxLength!!) {
                        // With maxLength 10 and 12 characters, this deletes indices 10 to 11. The
                        // deletion calls this method again, and since the length now equals the
                        // limit, nothing more is cut.
                        binding.etInput.text?.delete(maxLength!!, text.length)
                    }
                }
            }

        })
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setValue(value: String) {
        this.value = value
    }

}
