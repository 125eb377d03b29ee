/*
 * Shows an app update prompt whose texts and cancel-button visibility come from public properties,
 * then lets the caller drive a download state on the same dialog. These properties must be set
 * before the view is created, because onCreateView copies them into the views only once through
 * initView. The confirm click only calls the listener. After that, startDownload, setProgress and
 * endDownload switch the button and the progress area, and they need the view to exist because
 * they go through binding.
 */
package com.zenvonor.miaoqian.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.zenvonor.miaoqian.AppResources
import com.zenvonor.miaoqian.databinding.DialogUpdateBinding
import util.formatDecimal
import kotlin.math.roundToInt

/**
 * 更新弹窗
 */
class UpdateDialog : DialogFragment() {

    private var _binding: DialogUpdateBinding? = null
    /**
     * This getter throws if read before onCreateView or after onDestroy, and every helper below
     * that touches the views goes through it.
     */
    val binding get() = _binding!!

    /**
     * 弹窗监听
     */
    interface Listener {
        /**
         * 确定
         */
        fun onConfirm()
    }

    /**
     * 弹窗监听
     */
    var listener: Listener? = null

    /**
     * 标题
     */
    var title = "版本更新"

    /**
     * 内容
     */
    var content = ""

    /**
     * 左按钮文字
     */
    var cancelText = "取消"

    /**
     * 右按钮文字
     */
    var confirmText = "立即下载"

    /**
     * 是否显示左按钮
     */
    var showCancelButton = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.window?.setBackgroundDrawableResource(AppResources.drawable.dialog_background)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogUpdateBinding.inflate(inflater, container, false)
        initListener()
        // Copies the current property values, so changing title or content afterwards does not
        // update the texts already shown.
        initView()
        // 点击外部空白处不关闭对话框
        setCancelable(false)
        return binding.root
    }

    /**
     * 初始化监听
     */
    fun initListener() {
        // 左按钮点击监听
        binding.btCancel.setOnClickListener {
            dismiss()
        }
        // 右按钮点击监听
        binding.btConfirm.setOnClickListener {
            // The dialog stays open after confirm, so the listener can call startDownload on this
            // same instance.
            listener?.onConfirm()
        }
    }

    /**
     * 初始化视图
     */
    fun initView() {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.btCancel.text = cancelText
        binding.btConfirm.text = confirmText
        binding.btCancel.isVisible = showCancelButton
    }

    /**
     * 开始下载
     */
    fun startDownload() {
        binding.progressWrap.isVisible = true
        binding.btConfirm.text = "下载中..."
        binding.btConfirm.isEnabled = false
        binding.btConfirm.setBackgroundResource(AppResources.drawable.btn_bg_fade_primary)
    }

    /**
     * 结束下载
     */
    fun endDownload() {
        binding.progressWrap.isVisible = false
        // Restores the fixed 立即下载 label rather than confirmText, and re-enables the button so
        // confirm can be clicked again.
        binding.btConfirm.text = "立即下载"
        binding.btConfirm.isEnabled = true
        binding.btConfirm.setBackgroundResource(AppResources.drawable.btn_bg_primary)
    }

    /**
     * 显示进度
     */
    fun setProgress(progress: Float, total: Long) {
        // 更新进度
        binding.progressBar.progress = (progress * 100).roundToInt()
        // 更新进度文本
        binding.progressText.text = (progress * 100).roundToInt().toString() + "%"
        // 更新已下载字节数
        val downloadBytes = (total * progress).toLong()
        // progress is a fraction of total, scaled by 100 for the bar and the label. With progress
        // 0.256 and total 10485760 bytes, the bar gets 26, the label shows 26%, and downloadBytes
        // truncates to 2684354, about 2.56 MB before formatting.
        binding.progressCurrentSize.text = bytesToMB(downloadBytes)
        // 更新总字节数
        binding.progressTotalSize.text = "/" + bytesToMB(total)
    }

    /**
     * 字节转换为MB
     */
    private fun bytesToMB(bytes: Long): String {
        // The division is done in Float by 1048576, so 10485760 bytes becomes 10.0 before
        // formatDecimal shapes the digits and MB is appended.
        return (bytes / (1024f * 1024f)).formatDecimal() + "MB"
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    companion object {
        /**
         * 获取弹窗实例
         */
        @JvmStatic
        fun newInstance(): UpdateDialog {
            return UpdateDialog()
        }
    }

}
