package com.calranex.mqjz.ui.message.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.mqjz.databinding.AdapterNoticeItemBinding
import com.calranex.mqjz.manager.ImageManager
import com.calranex.mqjz.manager.MessageManager
import com.calranex.mqjz.network.model.MessageInfoRes

class MessageItemAdapter : BaseQuickAdapter<MessageInfoRes, MessageItemAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: MessageInfoRes?) {
        // The adapter passes a nullable item. A null row is left bound as it was, so recycled
        // views keep the previous item's state.
        item ?: return
        val binding = holder.binding
        binding.tvTitle.text = item.title
        binding.tvContent.text = item.content
        // Read state is looked up on every bind, so a rebind reflects messages marked read since
        // the last bind.
        if (MessageManager.hasRead(item.id)) {
            binding.ivDot.hideView()
        } else {
            binding.ivDot.showView()
        }
        if (item.images.isNotEmpty()) {
            val urls = item.images.split(",")
            binding.ivImage.showView()
            // Only the first URL of the comma-separated list is shown. A value with no comma gives
            // a one-element list, so first() never throws here.
            ImageManager.loadIntoView(context, urls.first(), binding.ivImage)
        } else {
            binding.ivImage.hideView()
        }
        if (item.link.isNotEmpty()) {
            binding.tvLink.showView()
        } else {
            binding.tvLink.hideView()
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): VH = VH(parent)

    class VH(
        parent: ViewGroup,
        val binding: AdapterNoticeItemBinding = AdapterNoticeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
