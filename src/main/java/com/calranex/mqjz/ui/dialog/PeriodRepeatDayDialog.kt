/*
 * Collects a repeat interval in days for a periodic bill. The dialog has a text field prefilled
 * from setValue, a tip line that echoes each edit, and cancel and confirm buttons. setValue and
 * setListener must both be called before the view is initialised, because initView reads them when
 * it builds the dialog. On confirm, the trimmed text goes to the listener, which then decides when
 * to close the dialog.
 */
package com.calranex.mqjz.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.calranex.base.base.BaseDialog
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.DialogPeriodRepeatDayBinding

class PeriodRepeatDayDialog : BaseDialog<DialogPeriodRepeatDayBinding>() {

  private var mListener: Listener? = null
  /**
   * The field reads this prefill once in initView, so calling setValue later does not change a
   * dialog that is already shown.
   */
  private var value = ""

  companion object {
    @JvmStatic
    fun newInstance(): PeriodRepeatDayDialog {
      return PeriodRepeatDayDialog()
    }
  }

  interface Listener {
    fun onConfirm(value: String)
  }

  override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPeriodRepeatDayBinding {
    return DialogPeriodRepeatDayBinding.inflate(inflater, container, false)
  }

  override fun initView() {
    super.initView()
    binding.etInput.setText(value)
    // This is registered before requestFocus below, so the first focus already forces the soft
    // keyboard open.
    binding.etInput.setOnFocusChangeListener { view, hasFocus ->
      if (hasFocus) {
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
      }
    }
    binding.etInput.requestFocus()
    binding.btCancel.setOnThrottleClickListener {
      dismiss()
    }
    binding.btConfirm.setOnThrottleClickListener {
      val listener = mListener
      // When a listener is set, the dialog stays open and the listener decides when to close it;
      // confirm only dismisses by itself when no listener is set. The input is trimmed but not
      // checked, so "  7 " yields "7" and a blank field yields an empty string.
      if (listener != null) {
        listener.onConfirm(binding.etInput.text.toString().trim())
      } else {
        dismiss()
      }
    }
    // This watcher is added after setText, so the prefilled value does not rewrite the tip until
    // the user edits the field.
    binding.etInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.tvTip.text = "每（${s}）天自动记录账单"
      }

      override fun afterTextChanged(s: Editable?) {

      }

    })
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = Dialog(requireContext())
    dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background)
    return dialog
  }

  fun setListener(listener: Listener) {
    this.mListener = listener
  }

  fun setValue(value: String) {
    this.value = value
  }
}
