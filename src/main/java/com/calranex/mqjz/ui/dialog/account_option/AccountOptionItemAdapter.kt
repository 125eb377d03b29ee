/*
 * Binds AccountEntity rows with a name, an icon and a bill sum loaded in a coroutine, and tracks
 * one selected position. A full bind fills name, icon and amount. select sends Bundle payloads
 * keyed "select" to the old and new rows, and the payload overload of onBindViewHolder applies
 * them by switching only background and text colors. A list refresh therefore never rebinds the
 * whole row.
 */
package com.calranex.mqjz.ui.dialog.account_option

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.mqjz.R
import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.databinding.AdapterAccountOptionItemBinding
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.ui.widget.YaTextView
import com.calranex.mqjz.util.CustomUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountOptionItemAdapter :
    BaseQuickAdapter<AccountEntity, AccountOptionItemAdapter.VH>() {

    /**
     * VH inflates its own binding from parent by default, so onCreateViewHolder only has to pass
     * parent.
     */
    class VH(parent: ViewGroup, val binding: AdapterAccountOptionItemBinding = AdapterAccountOptionItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )): RecyclerView.ViewHolder(binding.root)

    private var mListener: Listener? = null
    /**
     * Stays null until the first select call, so the first selection has no earlier row to clear.
     */
    private var selectedPosition: Int? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: AccountEntity?) {
        if (item == null) return

        holder.binding.apply {
            tvName.text = item.name
            ivIcon.setImageResource(AccountRepository.getResourceId(item.resourceName))

            // The amount is fetched again on every full bind, because rows are recycled.
            loadAmount(tvAmount, item.id)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: AccountEntity?, payloads: List<Any>) {
        if (item == null) return

        // Empty payloads mean a full rebind, which the base class routes to the three-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, item, payloads)
        } else {
            val binding = holder.binding
            // Only the first payload is read, and it must be a Bundle; select is the only sender
            // shown, and it always sends one.
            val b = payloads[0] as Bundle
            if (b.containsKey("select")) {
                val select = b.getBoolean("select")
                if (select) {
                    binding.container.setBackgroundResource(R.drawable.account_option_item_active_bg)
                    val drawable = ContextCompat.getColor(AppManager.context, R.color.white)
                    binding.tvName.setTextColor(drawable)
                    binding.tvAmount.setTextColor(drawable)
                } else {
                    binding.container.setBackgroundResource(R.drawable.account_option_item_bg)
                    val drawable = ContextCompat.getColor(AppManager.context, R.color.text_1)
                    binding.tvName.setTextColor(drawable)
                }
            }

        }
    }

    private fun loadAmount(tvAmount: YaTextView, accountId: String) {
        // An empty id skips the sum query and hides the amount, matching the empty-id entries that
        // the dialog keeps when transfer is false.
        if (accountId.isEmpty()) {
            tvAmount.hideView()
        } else {
            tvAmount.showView()

            // The sum is loaded per bind on Main; the view is tagged with the account id, so a
            // late result for an account the row no longer shows is dropped.
            tvAmount.tag = accountId
            CoroutineScope(Dispatchers.Main).launch {
                val amount = BillRepository.loadSumByAccountId(accountId).amount
                if (tvAmount.tag != accountId) return@launch
                CustomUtil.setAmountView(tvAmount, amount)
            }
        }

    }

    fun select(position: Int) {
        // Selecting the row that is already selected sends no payloads and no onSelected callback.
        if (selectedPosition != null && selectedPosition == position) return

        val oldSelectedPosition = selectedPosition
        selectedPosition = position
        // Example: with row 2 selected, select(5) sends select=false to row 2 and select=true to
        // row 5, then reports 5 to the listener.
        if (oldSelectedPosition != null) {
            val bundle = Bundle()
            bundle.putBoolean("select", false)
            notifyItemChanged(oldSelectedPosition, bundle)
        }

        val bundle = Bundle()
        bundle.putBoolean("select", true)
        notifyItemChanged(position, bundle)
        mListener?.onSelected(position)
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    interface Listener {
        fun onSelected(position: Int)
    }
}
