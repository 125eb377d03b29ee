/*
 * Binds recurring bill entries to list rows through BaseQuickAdapter. The full bind fills every
 * field: category, remark, icon, signed amount, book, account, repeat and end rules, run count and
 * status. The payload bind takes a Bundle and redraws only the status text, its colour and the
 * switch, leaving the rest of the row alone. Both binds map status codes the same way, so a change
 * to one mapping must be made in the other.
 */
package com.zenvonor.miaoqian.ui.period.adapter

import amount.AmountSplitter
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.database.period.PeriodEntity
import com.zenvonor.miaoqian.databinding.AdapterPeriodItemBinding
import com.zenvonor.miaoqian.repository.AccountRepository
import com.zenvonor.miaoqian.repository.BookRepository
import com.zenvonor.miaoqian.repository.CategoryRepository
import date.DateFormatter

class PeriodItemAdapter : BaseQuickAdapter<PeriodEntity, PeriodItemAdapter.VH>(){
    /**
     * The default argument inflates the row layout with the parent's context without attaching it,
     * so onCreateViewHolder only needs to pass the parent.
     */
    class VH(parent: ViewGroup, val binding: AdapterPeriodItemBinding = AdapterPeriodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: PeriodEntity?) {
        if(item == null) return
        val binding = holder.binding

        binding.tvName.text = item.billCategoryId
        // An empty remark clears the text the recycled holder last showed.
        if(item.remark.isNotEmpty()){
            holder.binding.tvRemark.text = item.remark
        } else {
            holder.binding.tvRemark.text = ""
        }
        binding.ivCategory.setImageResource(CategoryRepository.getResourceId(item.billCategoryResourceName))
        // The amount is split into integer and decimal strings shown in two text views, and the
        // decimal view gets a leading dot.
        val (integer, decimal) = AmountSplitter.split(item.amount)
        // Bill type 0 is shown as an expense with a minus sign in the primary colour, and type 1
        // as income with a plus sign; the info field shows the matching label.
        when(item.billType){
            0 -> {
                binding.tvInteger.text = "-"+integer
                binding.tvDecimal.text = ".$decimal"
                binding.tvInteger.setTextColor(ContextCompat.getColor(context, R.color.primary))
                binding.tvDecimal.setTextColor(ContextCompat.getColor(context, R.color.primary))
                binding.infoBillType.setValue("支出")
            }
            1->{
                binding.tvInteger.text="+"+integer
                binding.tvDecimal.text=".$decimal"
                binding.infoBillType.setValue("收入")
            }
        }

        // These are lookups by id; when no book or account is found, that info field is not
        // updated.
        BookRepository.loadById(item.bookId)?.let {
            binding.infoBook.setValue(it.name)
        }
        AccountRepository.loadById(item.accountId)?.let {
            binding.infoAccount.setValue(it.name)
        }
        // Repeat types: 0 is a day of the month (repeatValue 15 shows 每月15号), 1 is a weekday named
        // by DateFormatter, and 2 is an interval in days.
        when(item.repeatType){
            0->holder.binding.infoRepeat.setValue("每月${item.repeatValue}号")
            1->holder.binding.infoRepeat.setValue("每周${DateFormatter.weekName(item.repeatValue)}")
            2->holder.binding.infoRepeat.setValue("每${item.repeatValue}天")
        }
        binding.infoStartTime.setValue(DateFormatter.format(item.startTime))
        // End types: 0 never ends, 1 formats endValue as a date, and 2 treats endValue as a repeat
        // count (5 shows 重复5次).
        when(item.endType){
            0->holder.binding.infoEndType.setValue("永不结束")
            1->holder.binding.infoEndType.setValue(DateFormatter.format(item.endValue))
            2->holder.binding.infoEndType.setValue("重复${item.endValue}次")
        }
        binding.infoRunCount.setValue("${item.runCount}次")
        // Status 0 (running) turns the switch on, and 1 (paused) turns it off; both leave it
        // clickable. Statuses 2 (ended) and 3 (invalid) turn it off and lock it. Any other code
        // shows empty text.
        val status = when(item.status){
            0->{
                binding.infoStatus.setValueColor(R.color.blue)
                binding.swStatus.isChecked = true
                binding.swStatus.isClickable = true
                "进行中"
            }
            1->{
                binding.infoStatus.setValueColor(R.color.text_3)
                binding.swStatus.isChecked = false
                binding.swStatus.isClickable = true
                "已暂停"
            }
            2->{
                binding.infoStatus.setValueColor(R.color.green)
                binding.swStatus.isChecked = false
                binding.swStatus.isClickable = false
                "已结束"
            }
            3->{
                binding.infoStatus.setValueColor(R.color.text_3)
                binding.swStatus.isChecked = false
                binding.swStatus.isClickable = false
                "已失效"
            }
            else ->""
        }
        binding.infoStatus.setValue(status)

    }

    /**
     * Partial rebind used when the item changes with a payload; with no payloads it defers to the
     * base implementation.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: PeriodEntity?, payloads: List<Any>) {
        if(item == null) return
        if(payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, item, payloads)
            return
        }
        val binding = holder.binding
        // Only the first payload is read, and it is cast to Bundle, so any other payload type
        // throws ClassCastException. Bundles without a "status" key change nothing.
        val payload = payloads[0] as Bundle
        if (payload.containsKey("status")) {
            val status = payload.getInt("status")
            Log.d("onBindViewHolder","status $status")
            // This mapping must match the full bind's status mapping exactly, or a row would look
            // different after a payload update than after a full rebind.
            val statusText = when (status) {
                0 -> {
                    binding.infoStatus.setValueColor(R.color.blue)
                    binding.swStatus.isChecked = true
                    binding.swStatus.isClickable = true
                    "进行中"
                }
                1 -> {
                    binding.infoStatus.setValueColor(R.color.text_3)
                    binding.swStatus.isChecked = false
                    binding.swStatus.isClickable = true
                    "已暂停"
                }
                2 -> {
                    binding.infoStatus.setValueColor(R.color.green)
                    binding.swStatus.isChecked = false
                    binding.swStatus.isClickable = false
                    "已结束"
                }
                3 -> {
                    binding.infoStatus.setValueColor(R.color.text_3)
                    binding.swStatus.isChecked = false
                    binding.swStatus.isClickable = false
                    "已失效"
                }
                else -> ""
            }

            binding.infoStatus.setValue(statusText)
        }
    }

}
