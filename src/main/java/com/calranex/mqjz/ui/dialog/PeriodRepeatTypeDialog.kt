/*
 * Offers three repeat periods (day, week and month) as tappable labels and reports the chosen one
 * to the listener as an integer code. Nothing is reported if setListener was never called. The
 * dialog never dismisses itself after a choice, so closing it is left to the listener.
 */
package com.calranex.mqjz.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calranex.base.base.BaseDialog
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.DialogPeriodRepeatTypeBinding

class PeriodRepeatTypeDialog : BaseDialog<DialogPeriodRepeatTypeBinding>() {

  private var mListener: Listener? = null

  companion object {
    @JvmStatic
    fun newInstance(): PeriodRepeatTypeDialog {
      return PeriodRepeatTypeDialog()
    }
  }

  interface Listener {
    fun onSelected(repeatType: Int)
  }

  override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPeriodRepeatTypeBinding {
    return DialogPeriodRepeatTypeBinding.inflate(inflater, container, false)
  }

  override fun initView() {
    super.initView()
    // Repeat types: 0 = month, 1 = week, 2 = day
    binding.tvDay.setOnThrottleClickListener {
      mListener?.onSelected(2)
    }
    binding.tvWeek.setOnThrottleClickListener {
      mListener?.onSelected(1)
    }
    binding.tvMonth.setOnThrottleClickListener {
      mListener?.onSelected(0)
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = Dialog(requireContext())
    // This is a plain platform dialog, with its default window background replaced by the app's
    // dialog drawable.
    dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background)
    return dialog
  }

  fun setListener(listener: Listener) {
    this.mListener = listener
  }


}
