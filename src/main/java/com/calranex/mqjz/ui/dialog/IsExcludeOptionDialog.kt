/*
 * Two-option dialog choosing between include (0) and exclude (1). A preset isExclude of 1 checks
 * the exclude radio when the view is set up. Each radio listener unchecks the other radio and
 * updates isExclude. Confirm dismisses the dialog and then reports the current value.
 */
package com.calranex.mqjz.ui.dialog

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import com.calranex.base.base.BaseWindowDialog
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.databinding.DialogIsExcludeOptionBinding

class IsExcludeOptionDialog (val context: Context) : BaseWindowDialog<DialogIsExcludeOptionBinding>(context) {

    interface Listener {
        fun onConfirm(isExclude: Int)
    }

    private var mListener: Listener? = null

    var isExclude = 0 ;

    fun setListener(listener: Listener) {
        mListener = listener
    }

    override fun getViewBinding(): DialogIsExcludeOptionBinding {
        return DialogIsExcludeOptionBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Only the value 1 changes the radios. Any other value leaves them in the checked state the
     * layout defines.
     */
    private fun initIsExcludeRadio() {
        if (isExclude == 1) {
            binding.radioInclude.isChecked = false
            binding.radioExclude.isChecked = true
        }
    }

    override fun initView() {
        super.initView()
        Log.d("IsExcludeOptionDialog", "isExclude: ${isExclude}")
        initIsExcludeRadio()
        binding.apply {
            // Unchecking the other radio fires its listener with isChecked false, which does
            // nothing, so the two listeners do not loop.
            radioInclude.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    isExclude = 0
                    binding.radioExclude.isChecked = false
                }
            }
            radioExclude.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    isExclude = 1
                    binding.radioInclude.isChecked = false
                }
            }

            // Cancel skips the listener, although isExclude keeps any change made through the
            // radios.
            btCancel.setOnThrottleClickListener {
                dismiss()
            }
            btConfirm.setOnThrottleClickListener {
                dismiss()
                mListener?.onConfirm(isExclude)
            }
        }

    }

}
