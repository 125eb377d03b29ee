/*
 * Shows a list of image path strings as thumbnails. Each view holder inflates its own binding, and
 * binding loads the path through ImageManager, center-cropped with 6 dp rounded corners.
 */
package com.calranex.mqjz.ui.bill.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.extensions.dpToPx
import com.calranex.mqjz.databinding.AdapterBillImageItemBinding
import com.calranex.mqjz.manager.ImageManager

class BillImageItemAdapter : BaseQuickAdapter<String, BillImageItemAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        // A null item returns early, so a recycled view keeps whatever image it showed before.
        if (item == null) return
        val binding = holder.binding
        ImageManager.loadIntoView(context, item, binding.ivImage, RequestOptions()
            .transform(CenterCrop(), RoundedCorners(6.dpToPx())))
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The binding is created from the parent in a default argument, so callers pass only the
     * parent.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterBillImageItemBinding = AdapterBillImageItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
