/*
 * Binds imported bills into a list where each row shows a category icon and name, a remark, an
 * amount and a check icon, with a date header above the first bill of each day. A full bind draws
 * the whole row. check and checkAll send a Bundle payload whose "checked" key makes the payload
 * bind redraw only the check icon. Bills without a categoryId get a temporary category built from
 * their own categoryType, while the others are looked up through CategoryRepository.
 */
package com.calranex.mqjz.ui.bill_import.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.AdapterImportResultItemBinding
import com.calranex.mqjz.util.CustomUtil
import java.util.UUID

class ImportResultItemAdapter : BaseQuickAdapter<BillEntity, ImportResultItemAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: BillEntity?) {
        if (item == null) return
        val binding = holder.binding

        // The header is shown only when this bill falls on a different day from the row above, so
        // each day gets one header only if the list is ordered by datetime. For example, bills at
        // 09:00 and 18:00 on the same day give a header only above the first one.
        if (position == 0 || !DateTimeUtil.isSameDay(item.datetime, items[position - 1].datetime)) {
            binding.tvDate.text = formatDate(item.datetime)
            binding.lyItemHeader.showView()
        } else {
            binding.lyItemHeader.hideView()
        }

        // A bill with an empty categoryId has no stored category. A throwaway CategoryEntity with
        // a random id is built only so that setCategoryIconView can draw it, and it is not saved
        // here.
        if (item.categoryId.isEmpty()) {
            binding.tvCategoryName.text = item.categoryType
            // Type 0 selects the first icon and colour string, and any other type falls to the
            // second.
            val icon = if (item.type == 0) {
                "i_支出"
            } else {
                "i_收入"
            }
            val color = if (item.type == 0) {
                "#FFF44336"
            } else {
                "#FF404040"
            }
            val cEntity = CategoryEntity(
                id = UUID.randomUUID().toString(),
                billType = item.type,
                categoryType = item.categoryType,
                name = item.categoryType,
                resourceName = icon,
                from = "custom",
                sort = 1,
                color = color,
            )
            CustomUtil.setCategoryIconView(binding.ivCategory, cEntity)
        } else {
            val cEntity = CategoryRepository.loadById(item.categoryId)
            // If no category matches the id, the name and icon are left as they were.
            if (cEntity != null) {
                binding.tvCategoryName.text = cEntity.name
                CustomUtil.setCategoryIconView(binding.ivCategory, cEntity)
            }
        }

        binding.tvRemark.text = item.remark
        binding.llAmount.showView()
        CustomUtil.setAmountView(binding.tvAmount, item.amount)
        binding.btCheck.showView()
        toggleCheck(binding.btCheck, item.checked)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: BillEntity?, payloads: List<Any>) {
        if (item == null) return
        // An empty payload list means a full rebind, which the base implementation handles.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, item, payloads)
            return
        }
        val binding = holder.binding
        // Only the first payload is read, and it is cast to Bundle, so every payload this adapter
        // sends must be a Bundle.
        val payload = payloads[0] as Bundle
        if (payload.containsKey("checked")) {
            val checked = payload.getBoolean("checked")
            toggleCheck(binding.btCheck, checked)
        }
    }

    private fun formatDate(timestamp: Long): String {
        val currentDate = if (DateTimeUtil.isThisYear(timestamp)) {
            DateTimeUtil.formatDate(timestamp, "MM月dd日 E")
        } else {
            DateTimeUtil.formatDate(timestamp, "yyyy年MM月dd日")
        }
        return currentDate
    }

    private fun toggleCheck(view: ImageView, checked: Boolean) {
        if (checked) {
            view.setImageResource(R.mipmap.iv_check)
        } else {
            view.setImageResource(R.mipmap.iv_uncheck_2)
        }
    }

    /**
     * Redraws one row's check icon through the payload path without rebinding the rest of the row.
     */
    fun check(position: Int, value: Boolean) {
        val payload = Bundle()
        payload.putBoolean("checked", value)
        notifyItemChanged(position, payload)
    }

    /**
     * Every bill's flag is written first so that later full binds agree with the icons. Then one
     * range notify over all rows carries the same payload, and an empty list gives a range of size
     * 0.
     */
    fun checkAll(checked: Boolean) {
        items.forEach {
            it.checked = checked
        }
        val payload = Bundle()
        payload.putBoolean("checked", checked)
        notifyItemRangeChanged(0, items.size, payload)
    }

    /**
     * Inflates the row layout with attachToParent set to false, because RecyclerView attaches the
     * view itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterImportResultItemBinding = AdapterImportResultItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

}
