/*
 * Shows one bill as a shareable card and lets the user send that card as an image. The bill is
 * passed in as a Parcelable argument and read back when the view is set up. Its date, amount,
 * category, picture or icon, and remark are then bound. Each share button renders the card
 * container into a bitmap at click time and hands it to a Umeng ShareAction for QQ, WeChat or
 * WeChat Moments; the save button writes the bitmap to the gallery instead. Every action then
 * dismisses the dialog.
 */
package com.calranex.mqjz.ui.bill.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.calranex.base.base.BaseDialog
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.dpToPx
import com.calranex.base.extensions.showView
import com.calranex.base.util.DateTimeUtil
import com.calranex.base.util.FileUtil
import com.calranex.base.util.ShareUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.DialogBillShareBinding
import com.calranex.mqjz.manager.ImageManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.util.CustomUtil
import com.calranex.mqjz.util.Tips
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

/**
 * Must be built through newInstance; with no "billEntity" argument the card fields keep their
 * layout defaults, but the buttons still capture and share the container.
 */
class BillShareDialog : BaseDialog<DialogBillShareBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(billEntity: BillEntity): BillShareDialog {
            val dialog = BillShareDialog()
            val bundle = Bundle()
            // The key must match the one read back in initData.
            bundle.putParcelable("billEntity", billEntity)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Null until initData runs, and null if the argument is missing or is not a BillEntity.
     */
    private var mBillEntity: BillEntity? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBillShareBinding {
        return DialogBillShareBinding.inflate(inflater, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The window background is replaced with the app's dialog drawable.
        return Dialog(requireContext()).apply {
            window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        }
    }

    private fun initData() {
        arguments?.apply {
            // API 33 and later use the typed getParcelable; older versions use the untyped call
            // with a safe cast, so a value of the wrong type yields null rather than an exception.
            mBillEntity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("billEntity", BillEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>("billEntity") as? BillEntity
            }
        }
    }

    override fun initView() {
        super.initView()

        // Must run before the binding below, which reads mBillEntity.
        initData()

        mBillEntity?.also { billEntity ->
            binding.tvDate.text = DateTimeUtil.formatDate(billEntity.datetime)
            CustomUtil.setAmountView(binding.tvAmount, billEntity.amount)

            // The picture-or-icon choice is nested inside this lookup, so if no category is found,
            // the category text and the image are both left unset, even when the bill has images.
            val categoryEntity = CategoryRepository.loadById(billEntity.categoryId)
            categoryEntity?.apply {
                binding.tvCategory.text = this.name
                // A bill picture replaces the category icon only when the bill has at least one
                // image and the setting is on; only the first image is used, center-cropped and
                // then rounded at 6dp.
                if (billEntity.images.isNotEmpty() && SpManager.isEnableBillImage) {
                    ImageManager.loadIntoView(
                        requireContext(),
                        billEntity.images.first(),
                        binding.ivCategory,
                        RequestOptions()
                            .transform(CenterCrop(), RoundedCorners(6.dpToPx()))
                    )
                } else {
                    CustomUtil.setCategoryIconView(binding.ivCategory, this)
                }
            }

            // Hiding the view for an empty remark keeps a blank row out of the shared image.
            if (billEntity.remark.isEmpty()) {
                binding.tvRemark.hideView()
            } else {
                binding.tvRemark.text = billEntity.remark
                binding.tvRemark.showView()
            }
        }

        // The bitmap is taken from whatever the container shows at the moment of the click; the
        // throttled listener limits repeated taps that would launch several shares.
        binding.tvQq.setOnThrottleClickListener {
            val bitmap = ShareUtil.viewToBitmap(binding.container)
            val share = UMImage(requireActivity(), bitmap)
            ShareAction(requireActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(share).share()
            dismiss()
        }
        binding.tvWx.setOnThrottleClickListener {
            val bitmap = ShareUtil.viewToBitmap(binding.container)
            val share = UMImage(requireActivity(), bitmap)
            ShareAction(requireActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(share).share()
            dismiss()
        }
        binding.tvPyq.setOnThrottleClickListener {
            val bitmap = ShareUtil.viewToBitmap(binding.container)
            val share = UMImage(requireActivity(), bitmap)
            ShareAction(requireActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(share).share()
            dismiss()
        }
        binding.tvSaveImage.setOnThrottleClickListener {
            val bitmap = ShareUtil.viewToBitmap(binding.container)
            FileUtil.saveBitmapToGallery(requireContext(), bitmap)
            Tips.show("已保存到手机相册")
            dismiss()
        }
        // Close uses a plain listener because a double tap only dismisses.
        binding.btClose.setOnClickListener { dismiss() }
    }
}
