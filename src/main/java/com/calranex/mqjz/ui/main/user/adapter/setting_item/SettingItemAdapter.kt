/*
 * Renders a settings list in which an item with a non-empty section is drawn as a header, and
 * every other item is drawn as a row inside a card. Each row's background and divider depend on
 * whether the items just before and after it are headers, so consecutive rows visually join into
 * one card. The public update methods find an item by title, change it in place, and then send a
 * Bundle payload. The payload bind reads the new value back from that item, so the change must
 * happen before the notify call.
 */
package com.calranex.mqjz.ui.main.user.adapter.setting_item

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.AdapterSettingItemBinding

class SettingItemAdapter : BaseQuickAdapter<SettingItemModel, SettingItemAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: AdapterSettingItemBinding = AdapterSettingItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: SettingItemModel?) {
        item ?: return
        val binding = holder.binding
        // A header row hides the card container, and a plain row hides the header, so each
        // recycled holder shows exactly one of the two.
        if (item.section.isNotEmpty()) {
            binding.sectionContainer.hideView()
            binding.sectionHeader.showView()
            binding.sectionHeader.setTitle(item.section)
        } else {
            binding.sectionContainer.showView()
            binding.sectionHeader.hideView()

            // A row starts a card when nothing or a header comes before it, and ends a card when
            // nothing or a header comes after it. For example, with [header A, x, y, header B, z],
            // x is first but not last, so it gets the top shape and a divider. y is last, so it
            // gets the bottom shape with no divider. z is both first and last, so it gets a full
            // card.
            val isFirstInSection = position == 0 || items[position - 1].section.isNotEmpty()
            val isLastInSection = position == items.size - 1 || items[position + 1].section.isNotEmpty()

            when {
                isFirstInSection && isLastInSection -> {
                    binding.sectionContainer.setBackgroundResource(R.drawable.bg_card)
                    binding.ivBottomLine.hideView()
                }

                isFirstInSection -> {
                    binding.sectionContainer.setBackgroundResource(R.drawable.bg_card_top)
                    binding.ivBottomLine.showView()
                }

                isLastInSection -> {
                    binding.sectionContainer.setBackgroundResource(R.drawable.bg_card_bottom)
                    binding.ivBottomLine.hideView()
                }

                else -> {
                    binding.sectionContainer.setBackgroundResource(R.drawable.bg_card_mid)
                    binding.ivBottomLine.showView()
                }
            }
            binding.tvSettingTitle.text = item.title
            binding.tvSubtitle.text = item.subTitle
            binding.tvDescription.text = item.description
            binding.ivCover.setImageResource(item.iconResource)

            // Switch rows show the stored boolean, and every other type shows an arrow instead.
            if (item.type == SettingItemType.SWITCH) {
                binding.swSwitch.showView()
                binding.swSwitch.isChecked = item.value
                binding.btArrow.hideView()
            } else {
                binding.btArrow.showView()
                binding.swSwitch.hideView()
            }
        }
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: SettingItemModel?,
        payloads: List<Any>
    ) {
        item ?: return
        // With no payload, the row falls back to the base implementation for a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, item, payloads)
            return
        }
        val binding = holder.binding

        // 部分刷新的逻辑
        val payload = payloads[0] as Bundle
        // 场景一：只更新 isChecked 状态
        if (payload.containsKey("switch")) {
            // Only the first payload is read. The "switch" key takes its value from the Bundle,
            // while the "subtitle" and "value" keys re-read the already-updated item.
            val isChecked = payload.getBoolean("switch")
            binding.swSwitch.isChecked = isChecked
        } else if (payload.containsKey("subtitle")) {
            binding.tvSubtitle.text = item.subTitle
        } else if (payload.containsKey("value")) {
            binding.swSwitch.isChecked = item.value
        }
    }

    // --- 封装的更新逻辑 ---
    /**
     * 更新指定标题的 item 的 subTitle 属性
     */
    fun updateSubtitle(title: String, subtitle: String) {
        // Only the first item with a matching title is changed. An unknown title changes nothing
        // and triggers no refresh.
        val pos: Int = items.indexOfFirst { it.title == title }
        if (pos != -1) {
            items[pos].subTitle = subtitle
            // 创建 payload
            val payload = Bundle()
            payload.putString("subtitle", subtitle)
            // 使用带 payload 的局部刷新
            notifyItemChanged(pos, payload)
        }
    }

    /**
     * 更新指定标题的 item 的 value 属性
     */
    fun updateValue(title: String, value: Boolean) {
        val pos = items.indexOfFirst { it.title == title }
        if (pos != -1) {
            // The item is updated before notifying, because the payload bind reads item.value
            // rather than the Bundle.
            items[pos].value = value
            // 创建 payload
            val payload = Bundle()
            payload.putBoolean("value", value)
            // 使用带 payload 的局部刷新
            notifyItemChanged(pos, payload)
        }
    }
}
