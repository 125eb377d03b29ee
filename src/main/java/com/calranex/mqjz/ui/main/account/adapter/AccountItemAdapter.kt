/*
 * Shows one row per account in a drag-and-swipe list. Each bind fills in the name, the icon, an
 * optional remark and the excluded tag from the AccountEntity. It then starts a coroutine that
 * fetches the account's bill total and writes it into the amount view. Each view holder keeps its
 * own job, so a reused holder drops the earlier load before starting a new one.
 */
package com.calranex.mqjz.ui.main.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.dragswipe.listener.DragAndSwipeDataCallback
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.databinding.AdapterAccountItemBinding
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.util.CustomUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AccountItemAdapter : BaseQuickAdapter<AccountEntity, AccountItemAdapter.VH>(),
    DragAndSwipeDataCallback {
    override fun onBindViewHolder(holder: VH, position: Int, item: AccountEntity?) {
        if (item == null) return
        val view = holder.binding
        view.tvName.text = item.name
        // The icon is looked up from the stored resource name through AccountRepository rather
        // than stored as an id on the entity.
        view.ivIcon.setImageResource(AccountRepository.getResourceId(item.resourceName))
        if (item.remark.isNotEmpty()) {
            view.tvRemark.showView()
            view.tvRemark.text = item.remark
        } else {
            view.tvRemark.hideView()
        }
        // The excluded flag is an Int; only the value 1 shows the tag, and any other value hides
        // it.
        if (item.isExclude == 1) {
            view.tvIsExclude.showView()
        } else {
            view.tvIsExclude.hideView()
        }

        // The total is not part of the entity, so it is fetched here on every bind.
        loadAmount(holder, item.id)
    }

    class VH(
        parent: ViewGroup, val binding: AdapterAccountItemBinding =
            AdapterAccountItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The job lives on the holder, not on the adapter, so cancelling it affects only the row
         * this holder is reused for.
         */
        var amountJob: Job? = null
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * 加载汇总
     */
    private fun loadAmount(holder: VH, accountId: String) {
        // The load runs on the main dispatcher; a rebind cancels the holder's earlier load so only
        // the sum of the account the holder currently shows is written.
        holder.amountJob?.cancel()
        holder.amountJob = CoroutineScope(Dispatchers.Main).launch {
            val sum = BillRepository.loadSumByAccountId(accountId).amount
            val view = holder.binding.tvAmount
            // SpManager.isShowAmount is read when the load finishes, not when the bind starts.
            CustomUtil.setAmountView(view, sum, SpManager.isShowAmount)
        }
    }

    /**
     * This only notifies the RecyclerView of the move and does not reorder any list.
     */
    override fun dataMove(fromPosition: Int, toPosition: Int) {
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun dataRemoveAt(position: Int) {

    }
}
