/*
 * Shows a summary card for one saving plan and lets the user share it as an image or save it to
 * the gallery. The plan id arrives through the arguments bundle; initView reads it in initData and
 * then starts a coroutine in initAllView that loads the plan and its record totals from the
 * repositories and fills in the name, check-in count, amount and day count. Each share button
 * renders the container view to a bitmap, hands it to the Umeng ShareAction for QQ, WeChat or
 * WeChat Moments, and then dismisses the dialog.
 */
package com.calranex.mqjz.ui.saving.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.calranex.base.base.BaseDialog
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.DateTimeUtil
import com.calranex.base.util.FileUtil
import com.calranex.base.util.ShareUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.database.repository.SavingRecordRepository
import com.calranex.mqjz.database.repository.SavingRepository
import com.calranex.mqjz.databinding.DialogSavingShareBinding
import com.calranex.mqjz.util.Tips
import com.calranex.mqjz.util.toNumberPrice
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

import kotlin.math.roundToLong
import kotlinx.coroutines.launch

/**
 * 存钱分享到社交媒体
 */
class SavingShareDialog : BaseDialog<DialogSavingShareBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(savingId: String): SavingShareDialog {
            // The id is stored under the "savingId" key, which initData reads back, so the two
            // keys must stay the same.
            val dialog = SavingShareDialog()
            val bundle = Bundle()
            bundle.putString("savingId", savingId)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Stays null until initData runs, and initAllView asserts it is non-null, so the dialog must
     * be created through newInstance.
     */
    private var mSavingId: String? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSavingShareBinding {
        return DialogSavingShareBinding.inflate(inflater, container, false)
    }

    /**
     * 获取存钱时长
     */
    private fun getRemainDay(time: Long): Int {
        // A start time in the future gives 0 days rather than a negative count.
        if (time > System.currentTimeMillis()) {
            return 0
        }
        // Both the start day and today are counted: a plan started yesterday at 23:00 gives
        // 86,400,000 ms / 86,400,000 = 1.0, which rounds to 1, plus 1 = 2 days; rounding absorbs
        // days that are not exactly 24 hours long.
        return ((DateTimeUtil.todayStart() - DateTimeUtil.startOfDay(time)).toDouble() / (24 * 3600 * 1000)).roundToLong().toInt() + 1
    }

    private fun initAllView() {
        lifecycleScope.launch {
            // 计划名称
            val saving = SavingRepository.loadById(mSavingId!!)
            binding.tvSavingName.text = saving?.name
            // 总打卡次数、总金额
            val allRecord = SavingRecordRepository.loadSumBySavingId(mSavingId!!)
            binding.tvCheckTimes.text = "${allRecord.count} 次"
            binding.tvAmount.text = allRecord.amount.toNumberPrice()
            // 存钱天数
            val remainDay = getRemainDay(saving?.startTime ?: System.currentTimeMillis())
            binding.tvDays.text = "$remainDay 天"
        }
    }

    private fun initData() {
        arguments?.let {
            mSavingId = it.getString("savingId")
        }
    }

    override fun initView() {
        super.initView()
        // initData must run first, because initAllView reads mSavingId.
        initData()
        initAllView()
        binding.tvQq.setOnThrottleClickListener {
            // The image is taken from whatever the views show at tap time, so it includes the
            // loaded values only after the coroutine has finished.
            val bitmap = ShareUtil.viewToBitmap(binding.container)
            val umImage = UMImage(requireActivity(), bitmap)
            ShareAction(requireActivity())
                .setPlatform(SHARE_MEDIA.QQ)
                .withMedia(umImage)
                .share()
            dismiss()
        }
        binding.tvWx.setOnThrottleClickListener {
            val bitmap = ShareUtil.viewToBitmap(binding.container)
            val umImage = UMImage(requireActivity(), bitmap)
            ShareAction(requireActivity())
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(umImage)
                .share()
            dismiss()
        }
        binding.tvPyq.setOnThrottleClickListener {
            val bitmap = ShareUtil.viewToBitmap(binding.container)
            val umImage = UMImage(requireActivity(), bitmap)
            ShareAction(requireActivity())
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(umImage)
                .share()
            dismiss()
        }
        binding.tvSaveImage.setOnThrottleClickListener {
            val bitmap = ShareUtil.viewToBitmap(binding.container)
            FileUtil.saveBitmapToGallery(requireContext(), bitmap)
            Tips.show("已保存到手机相册")
            dismiss()
        }
        binding.btClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds a plain Dialog and puts the app's drawable behind its window.
        val dialog = Dialog(requireContext())
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        return dialog
    }

}
