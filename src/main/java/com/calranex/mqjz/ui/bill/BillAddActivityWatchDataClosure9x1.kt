/*
 * Shows a preview of a bill's images on the camera button, plus a count badge. An empty list
 * restores the camera placeholder icon and hides the badge. Otherwise the first image is loaded
 * through ImageManager with center-crop and rounded corners. Its path comes from the image's state
 * field.
 */
package com.calranex.mqjz.ui.bill

import android.util.Log

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.calranex.base.extensions.dpToPx
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.mqjz.R
import com.calranex.mqjz.manager.ImageManager
import com.calranex.mqjz.model.ImageModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * 账单图片预览及数量角标
 */
internal class BillAddActivityWatchDataClosure9x1(
  private val activity: BillAddActivity
) : FlowCollector<List<ImageModel>> {

  override suspend fun emit(value: List<ImageModel>) {
    if (value.isEmpty()) {
      activity.binding.ivCamera.setImageResource(R.mipmap.c_shuma)
      activity.binding.tvBadge.hideView()
    } else {
      val options = RequestOptions().transform(
        CenterCrop(),
        RoundedCorners(4.dpToPx())
      )
      val imagePath =
        if (value.first().state == 0) value.first().localPath else value.first().networkPath
      Log.d("images", imagePath)

      val imageManager = ImageManager
      imageManager.loadIntoView(activity, imagePath, activity.binding.ivCamera, options)
      // The badge appears only for two or more images. For example, three images show "3", while a
      // single image shows only the thumbnail.
      if (value.size > 1) {
        activity.binding.tvBadge.showView()
        activity.binding.tvBadge.text = value.size.toString()
      } else {
        activity.binding.tvBadge.hideView()
      }
    }
  }
}
