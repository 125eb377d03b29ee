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
     * Stays null until setListener is called; taps before that still share but notify no one.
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

    interface Listener{
        fun onShare()
    }
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAppShareBinding =
        DialogAppShareBinding.inflate(inflater, container, false)
    private fun initQRCode() {
        val renderOption = RenderOption()
        renderOption.q(UpdateManager.shareHtml)
        renderOption.v(70.dpToPx())
        renderOption.n(20)
        renderOption.t(0.35f)
        renderOption.u(true)
        renderOption.o(true)
        val color = Color()
        color.i(-1)
        color.h(-0x7374)
        color.g(-1)
        color.f(false)
        val logo = Logo()
        logo.h(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
        logo.i(10)
        logo.j(10)
        logo.l(0.3f)
        logo.k(RectF(0f, 0f, 200f, 200f))

        renderOption.p(color)
        renderOption.s(logo)

        // Any rendering failure is only logged; the dialog still opens with the QR image view left
        // unset.
        try {
            val bitmap: Bitmap? = AwesomeQrRenderer.g(renderOption).a()
            // A null result leaves the image view as inflated rather than clearing it.
            if (bitmap != null) {
                binding.ivQrcord.setImageBitmap(bitmap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        super.initView()
        // The QR code is drawn before the share buttons are wired, so the container snapshot taken
        // on a tap already includes it.
        initQRCode()
        binding.tvQq.setOnThrottleClickListener {
            // The whole container is captured at tap time, so the shared image matches exactly
            // what the dialog shows.
            val map: Bitmap = ShareUtil.viewToBitmap(binding.container)
            var image = UMImage(requireActivity(), map)
            ShareAction(requireActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(image).share()
            // The listener is told after the share is launched, not after it completes; with no
            // listener set, nothing is notified.
            mListener?.onShare()
            // Dismissing last keeps the binding alive while the snapshot and share action are
            // built.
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
        // A plain Dialog is returned, so the window background comes only from this drawable.
        return Dialog(requireContext()).apply {
            window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        }
    }

}
