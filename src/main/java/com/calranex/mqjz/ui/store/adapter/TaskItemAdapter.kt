/*
 * Shows store tasks with their reward and a single action button. The button is chosen from the
 * task's progress, which StoreManager tracks per task type as finished and awarded counts.
 */
package com.calranex.mqjz.ui.store.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.mqjz.databinding.AdapterTaskItemBinding
import com.calranex.mqjz.manager.StoreManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.model.TaskModel

class TaskItemAdapter :
    BaseQuickAdapter<TaskModel, TaskItemAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: AdapterTaskItemBinding = AdapterTaskItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: TaskModel?
    ) {
        if (item == null) return
        val binding = holder.binding
        binding.tvDescription.text = item.description
        if (item.type == "VIP") {
            // VIP-type tasks reward membership days rather than coins, so the coin icon is hidden
            // and no doubling applies.
            binding.tvValue.text = " +${item.value}天会员"
            binding.ivCoin.hideView()
        } else {
            // VIP users earn double coins
            val amount = if (UserManager.isVip) {
                // For example, a value of 10 shows +20 for a VIP user and +10 otherwise.
                item.value * 2
            } else {
                item.value
            }
            binding.tvValue.text = "+$amount"
            binding.ivCoin.showView()
        }
        binding.ivCover.setImageResource(item.getResourceId())
        val finishCount = StoreManager.getFinishCount(item.type)
        val awardCount = StoreManager.getAwardCount(item.type)
        binding.tvCount.text = "$finishCount/${item.limitCount}"

        // All three buttons are hidden first because holders are reused, so the branch below
        // leaves exactly one visible.
        binding.btDone.hideView()
        binding.btAward.hideView()
        binding.btStart.hideView()

        // Once every allowed reward is claimed, the task shows done; if there are more completions
        // than claims, a reward is waiting; otherwise the task can be started. With a limit of 3,
        // 2 finished and 1 awarded, the award button shows.
        if (awardCount == item.limitCount) {
            binding.btDone.showView()
        } else if (awardCount < finishCount) {
            binding.btAward.showView()
        } else {
            binding.btStart.showView()
        }
    }
}
