/*
 * A dialog fragment that offers an app update and reports taps on its four controls to a listener.
 * The caller sets the public text and flag fields before the view is created, because initView
 * copies them into the views only once, from onCreateView. During a download the host calls
 * startDownload, then setProgress as often as needed, then endDownload. All three go through
 * binding, which throws unless the view exists.
 */
package com.calranex.mqjz.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.base.extensions.showView
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.DialogUpdateBinding
import kotlin.math.roundToInt

class UpdateDialog : DialogFragment() {
    /**
     * Every callback goes through a nullable listener, so taps before setListener do nothing.
     */
    interface Listener {
        fun onCancel()

        fun onConfirm()

        fun onWeb()

        fun onSkip()
    }

    private var mListener: Listener? = null
    private var isDownloading: Boolean = false

    /**
     * Set in onCreateView and cleared in onDestroy; the binding getter throws while this is null.
     */
    private var _binding: DialogUpdateBinding? = null

    private fun bytesToMB(bytes: Long): String {
        // Divides by 1048576 in float, so 5242880 bytes becomes 5.0 before formatting by roundToDecimalPlaces().
        val mb = bytes / (1024f * 1024f)
        return "${mb.roundToDecimalPlaces()}MB"
    }

    val binding: DialogUpdateBinding
        get() = _binding!!

    /**
     * These are read only by initView, so changes made after the view is created never appear.
     */
    var title: String = "发现新版"
    var confirmText: String = "立即更新"
    var cancelText: String = "下次再说"
    var content: String = ""
    var showCancelButton: Boolean = true
    /**
     * When this is false, initView replaces the cancel label with a fixed one, overriding
     * cancelText.
     */
    var fromSystem: Boolean = false

    companion object {
        @JvmStatic
        fun newInstance(): UpdateDialog {
            return UpdateDialog()
        }
    }

    /**
     * A plain Dialog whose window gets a custom background drawable.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 初始化ViewBinding
        _binding = DialogUpdateBinding.inflate(inflater, container, false)
        initView()
        // Back press and outside touches cannot close it; only the cancel and skip handlers
        // dismiss.
        this.setCancelable(false)
        return binding.root
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    fun initView() {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.btConfirm.text = confirmText
        binding.btCancel.text = cancelText
        binding.btCancel.visibility = if (showCancelButton) View.VISIBLE else View.GONE
        if (!fromSystem) binding.btCancel.text = "取消"

        // Cancel and skip dismiss before notifying. Confirm and web leave the dialog open, so the
        // host can switch it into download mode.
        binding.btCancel.setOnThrottleClickListener {
            dismiss()
            mListener?.onCancel()
        }

        binding.btConfirm.setOnThrottleClickListener {
            mListener?.onConfirm()
        }

        binding.tvToWeb.setOnThrottleClickListener {
            mListener?.onWeb()
        }

        binding.tvSkipVersion.setOnThrottleClickListener {
            dismiss()
            mListener?.onSkip()
        }
    }

    /**
     * progress is a fraction. For example, 0.257 gives a bar value of 26 and "26%". The current
     * size uses total * progress truncated to a Long.
     */
    fun setProgress(progress: Float, total: Long) {
        binding.progressBar.progress = (progress * 100).roundToInt()
        binding.progressText.text = (progress * 100).roundToInt().toString() + "%"
        binding.progressCurrentSize.text = bytesToMB((total * progress).toLong())
        binding.progressTotalSize.text = "/${bytesToMB(total)}"
    }

    fun startDownload() {
        binding.btCancel.hideView()
        binding.progressWrap.visibility = View.VISIBLE
        binding.btConfirm.text = "下载中..."
        // Disabling the button with a faded background keeps it from starting a second download.
        binding.btConfirm.isEnabled = false
        binding.btConfirm.setBackgroundResource(R.drawable.btn_bg_fade_primary)
        isDownloading = true
    }

    fun endDownload() {
        binding.btCancel.showView()
        binding.progressWrap.visibility = View.GONE
        // This restores a fixed label, not confirmText.
        binding.btConfirm.text = "立即更新"
        binding.btConfirm.isEnabled = true
        binding.btConfirm.setBackgroundResource(R.drawable.btn_bg_primary)
        isDownloading = false
    }


    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
