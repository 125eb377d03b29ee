/*
 * Shows a dialog with a QR code for UpdateManager.shareHtml, with the launcher icon as its logo,
 * and shares a snapshot of the container view to one of three platforms through ShareAction.
 * initView draws the QR code first, so the image is in place before any button can capture the
 * container. Each share button turns the container into a bitmap, sends it, calls the optional
 * listener and then closes the dialog, while the close button only dismisses.
 */
package com.calranex.mqjz.ui.store.dialog

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.github.sumimakito.awesomeqr.AwesomeQrRenderer
import com.github.sumimakito.awesomeqr.option.RenderOption
import com.github.sumimakito.awesomeqr.option.color.Color
import com.github.sumimakito.awesomeqr.option.logo.Logo
import com.calranex.base.base.BaseDialog
import com.calranex.base.extensions.dpToPx
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.ShareUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.DialogAppShareBinding
import com.calranex.mqjz.manager.UpdateManager
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

class AppShareDialog : BaseDialog<DialogAppShareBinding>() {

    /**
     * Set through setListener and null until then; the share handlers skip the callback when it is
     * null, but the share itself still runs.
     */
    private var mListener: Listener? = null

    companion object {
        @JvmStatic
        fun newInstance(): AppShareDialog {
            return AppShareDialog()
        }
    }

    fun setListener(listener: Listener){
        mListener = listener
    }

    /**
     * Called right after a share action is started and before the dialog closes; it is not told
     * whether the share succeeded.
     */
    interface Listener{
        fun onShare()
    }
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAppShareBinding =
        DialogAppShareBinding.inflate(inflater, container, false)
    /**
     * Builds the render options, renders at once on the calling thread and puts the result into
     * ivQrcord; a thrown exception is printed, and a null bitmap is ignored, so either way the
     * image view keeps its current content.
     */
    private fun initQRCode() {
        val renderOption = RenderOption()
        renderOption.content = UpdateManager.shareHtml
        // The size is converted from 70 dp to pixels, so the code keeps the same on-screen size
        // across screen densities.
        renderOption.size = 70.dpToPx()
        renderOption.borderWidth = 20
        renderOption.patternScale = 0.35f
        renderOption.roundedPatterns = true
        renderOption.clearBorder = true
        val color = Color()
        color.light = -1
        color.dark = -0x7374
        color.background = -1
        color.auto = false
        val logo = Logo()
        logo.bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        logo.borderRadius = 10
        logo.borderWidth = 10
        logo.scale = 0.3f
        logo.clippingRect = RectF(0f, 0f, 200f, 200f)

        renderOption.color = color
        renderOption.logo = logo

        try {
            val bitmap: Bitmap? = AwesomeQrRenderer.render(renderOption).bitmap
            if (bitmap != null) {
                binding.ivQrcord.setImageBitmap(bitmap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        super.initView()
        initQRCode()
        binding.tvQq.setOnThrottleClickListener {
            // The snapshot is taken from the container at tap time, so it includes the QR code
            // drawn by initQRCode.
            val map: Bitmap = ShareUtil.viewToBitmap(binding.container)
            var image = UMImage(requireActivity(), map)
            ShareAction(requireActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(image).share()
            // The listener runs before dismiss, so it is called while the dialog is still showing.
            mListener?.onShare()
            dismiss()
        }

        binding.tvWx.setOnThrottleClickListener {
            val map: Bitmap = ShareUtil.viewToBitmap(binding.container)
            var image = UMImage(requireActivity(), map)
            ShareAction(requireActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).share()
            mListener?.onShare()
            dismiss()
        }

        binding.tvPyq.setOnThrottleClickListener {
            val map: Bitmap = ShareUtil.viewToBitmap(binding.container)
            var image = UMImage(requireActivity(), map)
            ShareAction(requireActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).share()
            mListener?.onShare()
            dismiss()
        }

        binding.btClose.setOnThrottleClickListener { dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog with the custom background on its window; if the window is null, no
        // background is set.
        return Dialog(requireContext()).apply {
            window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        }
    }

}
