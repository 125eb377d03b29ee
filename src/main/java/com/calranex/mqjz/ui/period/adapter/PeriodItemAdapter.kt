/*
 * Binds repeating bill entries to list rows: the full bind fills category, amount, bill type,
 * book, account, repeat rule, start and end, run count and status, while the payload bind changes
 * only the status widgets. The full bind looks up category, book and account by id through their
 * repositories on every call. The payload bind expects a Bundle whose "status" key holds the new
 * status, so the status switch can update without a full rebind. Both binds turn status codes into
 * the same colours, switch states and labels.
 */
package com.calranex.mqjz.ui.period.adapter

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.database.entity.PeriodEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.AdapterPeriodItemBinding
import com.calranex.mqjz.util.CustomUtil
import com.calranex.mqjz.util.toNumberPrice

/**
 * Each PeriodEntity in the list is shown through one VH holding an AdapterPeriodItemBinding.
 */
class PeriodItemAdapter : BaseQuickAdapter<PeriodEntity, PeriodItemAdapter.VH>() {

    /**
     * The default argument inflates the row with the parent's context and attachToParent false,
     * because RecyclerView attaches the holder's root view itself.
     */
    class VH(parent: ViewGroup, val binding: AdapterPeriodItemBinding = AdapterPeriodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
            RecyclerView.ViewHolder(binding.root)

    /**
     * A new row is inflated for every holder the RecyclerView asks for; the context parameter is
     * not read here.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }


    override fun onBindViewHolder(holder: VH, position: Int, item: PeriodEntity?) {
        // A null item returns at once, so the holder keeps whatever it showed before.
        item ?: return
        val binding = holder.binding
        // Holders are recycled, so an empty remark here clears the previous item's remark.
        if (item.remark.isNotEmpty()) {
            holder.binding.infoRemark.setValue(item.remark)
        } else {
            holder.binding.infoRemark.setValue("")
        }

        // The category lookup runs on every bind; its icon and name are set only when the id
        // resolves.
        CategoryRepository.loadById(item.billCategoryId)?.let { category ->
            CustomUtil.setCategoryIconView(binding.ivCategory, category)
            binding.tvName.text = category.name
        }

        binding.tvAmount.text = item.amount.toNumberPrice()
        // billType 0 gets the 支出 label and the primary colour on the amount, 1 gets the 收入 label,
        // and any other value sets neither label.
        when (item.billType) {
            0 -> {
                //支出
                binding.tvAmount.setTextColor(CustomUtil.getPrimaryColor(context))
                binding.infoBillType.setValue("支出")
            }

            1 -> {
                //收入
                binding.infoBillType.setValue("收入")
            }

        }
        // When the book id does not resolve, a fixed fallback label is written, so a recycled row
        // never keeps another entry's book name. The account below works the same way.
        BookRepository.loadById(item.bookId)?.let {
            binding.infoBook.setValue(it.name)
        } ?: run { binding.infoBook.setValue("无效账本") }

        AccountRepository.loadById(item.accountId)?.let {
            binding.infoAccount.setValue(it.name)
        } ?: run { binding.infoAccount.setValue("无效资产帐户") }


        // repeatValue depends on repeatType: day of month for 0, a weekday passed to
        // DateTimeUtil.weekdayName for 1, and an interval in days for 2, so "每3天" means every 3 days.
        when (item.repeatType) {
            0 -> {
                holder.binding.infoRepeat.setValue("每月${item.repeatValue}号")
            }

            1 -> {
                holder.binding.infoRepeat.setValue("每周${
                    DateTimeUtil.weekdayName(item.repeatValue)
                }")
            }

            2 -> {
                holder.binding.infoRepeat.setValue("每${item.repeatValue}天")
            }
        }

        binding.infoStartTime.setValue(DateTimeUtil.formatDate(item.startTime))
        // The meaning of endValue depends on endType: a timestamp for 1, a repeat count for 2
        // (endValue 5 gives "重复5次"), and unused for 0.
        when (item.endType) {
            1 -> {
                holder.binding.infoEndType.setValue("截止到 ${DateTimeUtil.formatDate(item.endValue)}")
            }

            2 -> {
                holder.binding.infoEndType.setValue("重复${item.endValue}次")
            }

            0 -> {
                holder.binding.infoEndType.setValue("永不结束")
            }
        }

        binding.infoRunCount.setValue("${item.runCount}次")
        // statusStr is a val that each branch assigns exactly once. The else branch leaves an
        // empty label and does not touch the colour or the switch.
        val statusStr: String
        // Status 0 shows the switch on and clickable, and 1 shows it off but still clickable, so
        // it can be turned back on. Statuses 2 and 3 show it off and not clickable.
        when (item.status) {
            0 -> {
                binding.infoStatus.setValueColor(R.color.blue)
                binding.swStatus.isChecked = true
                binding.swStatus.isClickable = true
                statusStr = "进行中"
            }

            1 -> {
                binding.infoStatus.setValueColor(R.color.text_3)
                binding.swStatus.isChecked = false
                binding.swStatus.isClickable = true
                statusStr = "已暂停"
            }

            2 -> {
                binding.infoStatus.setValueColor(R.color.green)
                binding.swStatus.isChecked = false
                binding.swStatus.isClickable = false
                statusStr = "已结束"
            }

            3 -> {
                binding.infoStatus.setValueColor(R.color.text_3)
                binding.swStatus.isChecked = false
                binding.swStatus.isClickable = false
                statusStr = "已失效"
            }

            else -> {
                statusStr = ""
            }
        }
        binding.infoStatus.setValue(statusStr)

    }

    /**
     * A payload bind updates only the fields named in the payload. When there are no payloads, the
     * call is handed to the base class so the full bind takes over.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: PeriodEntity?, payloads: List<Any>) {
            item ?: return
            if(payloads.isEmpty()){
                super.onBindViewHolder(holder, position, item, payloads)
                return
            }
            val binding = holder.binding
            val statusStr: String
            // Only the first payload is read. The as cast throws ClassCastException if that
            // payload is not a Bundle.
            val bundle = payloads[0] as Bundle

            // A Bundle without a "status" key leaves the row unchanged.
            if (bundle.containsKey("status")) {
                val status = bundle.getInt("status")
                Log.d("onBindViewHolder","status $status")
                // This mapping repeats the one in the full bind. Keep the two in step, or a
                // toggled row would look different from a freshly bound one.
                when (status) {
                    0 -> {
                        binding.infoStatus.setValueColor(R.color.blue)
                        binding.swStatus.isChecked = true
                        binding.swStatus.isClickable = true
                        statusStr = "进行中"
                    }

                    1 -> {
                        binding.infoStatus.setValueColor(R.color.text_3)
                        binding.swStatus.isChecked = false
                        binding.swStatus.isClickable = true
                        statusStr = "已暂停"
                    }

                    2 -> {
                        binding.infoStatus.setValueColor(R.color.green)
                        binding.swStatus.isChecked = false
                        binding.swStatus.isClickable = false
                        statusStr = "已结束"
                    }

                    3 -> {
                        binding.infoStatus.setValueColor(R.color.text_3)
                        binding.swStatus.isChecked = false
                        binding.swStatus.isClickable = false
                        statusStr = "已失效"
                    }

                    else -> {
                        statusStr = ""
                    }
                }
                binding.infoStatus.setValue(statusStr)
            }
    }
}
