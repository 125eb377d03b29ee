/*
 * Bottom sheet that offers four bill sources. Each row's throttled click passes its
 * ImportBillPlatformType to the registered listener and then dismisses the sheet.
 */
package com.calranex.mqjz.ui.bill_import.dialog

import android.view.LayoutInflater
import android.view.ViewGroup

import com.calranex.base.base.BaseBottomSheetDialog
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.constant.ImportBillPlatformType
import com.calranex.mqjz.databinding.DialogBillSourceBinding

class BillSourceDialog : BaseBottomSheetDialog<DialogBillSourceBinding>() {
    /**
     * Set through setListener. While it is null, a row click only dismisses the sheet.
     */
    private var mListener: Listener? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBillSourceBinding {
        return DialogBillSourceBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        // The listener is called before dismiss, so it receives the choice while the sheet is
        // still showing.
        binding.llWechat.setOnThrottleClickListener(onClick = {
            mListener?.onSelect(ImportBillPlatformType.WX)
            dismiss()
        })
        binding.llAlipay.setOnThrottleClickListener(onClick = {
            mListener?.onSelect(ImportBillPlatformType.ZFB)
            dismiss()
        })
        binding.llLocal.setOnThrottleClickListener(onClick = {
            mListener?.onSelect(ImportBillPlatformType.LOCAL)
            dismiss()
        })
        binding.llOther.setOnThrottleClickListener(onClick = {
            mListener?.onSelect(ImportBillPlatformType.OTHER)
            dismiss()
        })
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    interface Listener {
        fun onSelect(type: ImportBillPlatformType)
    }

    companion object {
        @JvmStatic
        fun newInstance(): BillSourceDialog {
            return BillSourceDialog()
        }
    }
}
