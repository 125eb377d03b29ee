/*
 * Shows a zoomable preview of a bitmap and lets the user share it to QQ, WeChat or WeChat Moments
 * through the share SDK, or save it to the gallery. setBitmap has to run before the view is
 * initialised, because initView passes mBitmap to the preview and to every button handler. Each
 * action closes the dialog once it has handed off the image. The window is stretched to fill the
 * screen each time the dialog resumes.
 */
package com.calranex.mqjz.ui.dialog

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.calranex.base.base.BaseDialog
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.FileUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.DialogShareBinding
import com.calranex.mqjz.util.Tips
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

class ShareDialog() : BaseDialog<DialogShareBinding>() {

  private var mBitmap: Bitmap? = null

  companion object {
    @JvmStatic
    fun newInstance(): ShareDialog {
      return ShareDialog()
    }
  }

  override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogShareBinding {
    return DialogShareBinding.inflate(inflater, container, false)
  }

  override fun initView() {
    super.initView()

    binding.tvQq.setOnThrottleClickListener {
      val image = UMImage(requireActivity(), mBitmap)
      image.compressStyle = UMImage.CompressStyle.QUALITY
      ShareAction(requireActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(image).share()
      dismiss()
    }
    binding.tvWx.setOnThrottleClickListener {
      val image = UMImage(requireActivity(), mBitmap)
      // Unlike the QQ and Moments paths, the WeChat chat path scales the image and encodes it as
      // PNG, rather than compressing it for quality.
      image.compressStyle = UMImage.CompressStyle.SCALE
      image.compressFormat = Bitmap.CompressFormat.PNG
      ShareAction(requireActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).share()
      dismiss()
    }
    binding.tvPyq.setOnThrottleClickListener {
      val image = UMImage(requireActivity(), mBitmap)
      image.compressStyle = UMImage.CompressStyle.QUALITY
      ShareAction(requireActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).share()
      dismiss()
    }
    binding.tvSaveImage.setOnThrottleClickListener {
      FileUtil.saveBitmapToGallery(requireContext(), mBitmap!!)
      Tips.show("已保存到手机相册")
      dismiss()
    }
    binding.btClose.setOnClickListener {
      dismiss()
    }
    binding.photoView.setImageBitmap(mBitmap)
    binding.photoView.enable()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = Dialog(requireContext())
    dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background)
    // requestFeature has to come before the window's content is set, so it is called here, while
    // the dialog is first built.
    dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    return dialog
  }

  override fun onResume() {
    super.onResume()
    // The size is set again on every resume, so the preview spans the whole screen each time the
    // dialog returns to the foreground.
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
  }

  fun setBitmap(bitmap: Bitmap) {
    mBitmap = bitmap
  }
}
