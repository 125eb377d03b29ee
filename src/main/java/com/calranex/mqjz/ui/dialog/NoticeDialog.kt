/*
 * Loads the notices for the activity name passed in arguments and shows only the first, as a text
 * card or an image card, dismissing at once when none exist. initView reads arguments, then a
 * coroutine fetches and shows the notice. The confirm button or cover tap navigates via
 * NoticeManager and leaves the dialog open; the cancel or close button records a show count, then
 * dismisses.
 */
package com.calranex.mqjz.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.calranex.base.base.BaseDialog
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.showView
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.DialogNoticeBinding
import com.calranex.mqjz.manager.NoticeManager
import com.calranex.mqjz.network.model.NoticeRes
import kotlinx.coroutines.launch

class NoticeDialog : BaseDialog<DialogNoticeBinding>() {

    // 来自 arguments 的 activityName
    private var mActivityName = ""

    companion object {
        @JvmStatic
        fun newInstance(activityName: String): NoticeDialog {
            // initData reads this name back under the same "activityName" key.
            return NoticeDialog().apply {
                arguments = Bundle().apply {
                    putString("activityName", activityName)
                }
            }
        }
    }

    /**
     * Stays null when loadDialogList returns an empty list.
     */
    private var mNotice: NoticeRes? = null


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogNoticeBinding {

        return DialogNoticeBinding.inflate(inflater, container, false)
    }

    private fun initData() {
        // Back presses and outside taps do not close it, so only the buttons or an empty result
        // end the dialog.
        isCancelable = false // 不可返回关闭
        arguments?.let {
            mActivityName = if (it.getString("activityName") != null) it.getString("activityName")!!
            else ""
        }
    }

    private fun loadData() {
        lifecycleScope.launch {
            // 当前dialog，只对应一个通知，有多个时只取第一个
            mNotice = NoticeManager.loadDialogList(mActivityName).firstOrNull()
            mNotice?.let {
                show(it)
            } ?: dismissAllowingStateLoss()
        }
    }


    private fun show(notice: NoticeRes) {
        //判断type, 展示文字样式还是图片样式
        if (notice.type == "notice") {
            showNoticeView(notice)
        } else { //image
            showImageView(notice)
        }
    }


    private fun showImageView(notice: NoticeRes) {
        binding.llNotice.hideView()
        binding.llImage.showView()
        Glide.with(requireContext()).load(notice.imgUrl).into(binding.ivNoticeDialogCover)
        // Navigating does not dismiss or count a show.
        binding.ivNoticeDialogCover.setOnThrottleClickListener {
            NoticeManager.goto(requireContext(), notice)
        }
        binding.ivNoticeDialogClose.setOnThrottleClickListener {
            NoticeManager.addShowCount(notice)
            dismiss()
        }
    }

    private fun showNoticeView(notice: NoticeRes) {
        binding.llImage.hideView()
        binding.llNotice.showView()
        binding.tvTitle.text = notice.name
        binding.tvContent.text = notice.imgUrl
        binding.btConfirm.setOnThrottleClickListener {
            NoticeManager.goto(requireContext(), notice)
        }
        binding.btCancel.setOnThrottleClickListener {
            NoticeManager.addShowCount(notice)
            dismiss()
        }
    }

    override fun initView() {
        super.initView()
        // Must precede loadData so the query uses the argument's name rather than the empty
        // default.
        initData()
        loadData()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).also {
            it.window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        }
    }
}
