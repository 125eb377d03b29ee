/*
 * Shows a list of picked LocalMedia images, one image per item. onCreateViewHolder inflates a
 * holder, and onBindViewHolder loads the item's path into it through Glide, cropped and with
 * rounded corners, with a color placeholder shown until the image arrives.
 */
package com.calranex.mqjz.ui.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.extensions.dpToPx
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.AdapterGridImageBinding
import com.calranex.mqjz.manager.ImageManager
import com.luck.picture.lib.entity.LocalMedia

class GridImageAdapter : BaseQuickAdapter<LocalMedia, GridImageAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: LocalMedia?) {
        // A null item returns before any load, so a recycled holder keeps whatever image it showed
        // before.
        item ?: return
        val path = item.availablePath
        // The crop runs before the corner rounding, so the 8dp radius, converted to pixels, rounds
        // the corners of the cropped image.
        Glide.with(context).load(ImageManager.createGlideUrl(path))
            .apply(
                RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(8.dpToPx()))
            )
            .placeholder(R.color.border_1)
            .into(holder.binding.ivImage)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The binding is inflated with attachToRoot false because RecyclerView attaches the item view
     * itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterGridImageBinding = AdapterGridImageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
