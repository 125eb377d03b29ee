/*
 * Dialog fragment that shows a single image in photoView, taken either from a drawable resource id
 * or from a URL loaded with Glide. The caller sets imageResource or imageLink before the dialog is
 * shown, and initView reads them once. onCreateDialog supplies a plain Dialog whose window
 * background comes from a drawable resource.
 */
package com.calranex.mqjz.ui.dialog

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calranex.base.base.BaseDialog
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.DialogImagePreviewBinding

class ImagePreviewDialog : BaseDialog<DialogImagePreviewBinding>() {

    /**
     * Takes precedence over imageLink when both are set. If neither is set, nothing is loaded.
     */
    var imageResource: Int? = null
    var imageLink: String? = null

    companion object {
        @JvmStatic
        fun newInstance(): ImagePreviewDialog {
            return ImagePreviewDialog()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogImagePreviewBinding {
        return DialogImagePreviewBinding.inflate(inflater, container, false)
    }


    override fun initView() {
        super.initView()
        binding.photoView.enable()
        if (imageResource != null) {
            binding.photoView.setImageResource(imageResource!!)
        } else if (imageLink != null){
            Glide.with(requireContext())
                .load(imageLink)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        binding.photoView.setImageDrawable(resource)
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    /**
     * Builds the Dialog from the fragment's context, so it must be attached when this runs.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        }
    }

}
