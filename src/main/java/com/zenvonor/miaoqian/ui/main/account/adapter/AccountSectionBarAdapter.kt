/*
 * Adapts a single item, the whole list of AccountBarModel, into one section holding a two-option
 * switch above a nested list of allocation bars. Each bind hands the list to the inner
 * AccountBarItemAdapter and reattaches the switch callback. That callback forwards the chosen
 * position to the Listener stored through setListener. Tapping a bar loads that account by id and
 * opens its detail screen.
 */
package com.zenvonor.miaoqian.ui.main.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseSingleItemAdapter
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.model.OptionModel
import com.zenvonor.miaoqian.repository.AccountRepository
import com.zenvonor.miaoqian.ui.account.AccountDetailActivity
import com.zenvonor.miaoqian.ui.widget.switcher.CustomSwitch

class AccountSectionBarAdapter : BaseSingleItemAdapter<List<AccountBarModel>, AccountSectionBarAdapter.VH>() {

    /**
     * The inner adapter, its click handler and the switch options are created once per holder, so
     * they survive rebinds; only the list and the switch callback change on bind.
     */
    class VH(view: View) : RecyclerView.ViewHolder(view) {
        var switcher: CustomSwitch = view.findViewById(R.id.switcher)
        private var recyclerAllocation: RecyclerView = view.findViewById(R.id.recycler_allocation)
        
        var barAdapter: AccountBarItemAdapter = AccountBarItemAdapter()
        /**
         * The options are set in this order, so the switch's first option is position 0 and the
         * second is position 1.
         */
        private val options = listOf(OptionModel("\u6b63\u8d44\u4ea7", 0), OptionModel("\u8d1f\u8d44\u4ea7", 1))

        init {
            switcher.setOptions(options)

            // A tap opens the detail screen for the bar's account. The item is asserted non-null;
            // a row whose account cannot be loaded is ignored.
            barAdapter.setOnItemClickListener { adapter, _, position ->
                val accountId = adapter.getItem(position)!!.accountId
                val account = AccountRepository.loadById(accountId) ?: return@setOnItemClickListener

                AccountDetailActivity.actionStart(view.context, account)
            }

            recyclerAllocation.adapter = barAdapter
        }
    }

    /**
     * Stays null until setListener is called; switch changes made before then are dropped by the
     * safe call.
     */
    var mListener: Listener? = null

    interface Listener {
        fun onSwitch(index: Int)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        VH(LayoutInflater.from(parent.context).inflate(R.layout.adapter_account_section_bar, parent, false))

    override fun onBindViewHolder(holder: VH, item: List<AccountBarModel>?) {
        // A null item returns early, leaving the holder's previous list and callback in place.
        val model = item ?: return

        // The callback reads mListener when a change happens, not when it is bound, so a listener
        // set after binding still receives switches.
        holder.switcher.setListener(object : CustomSwitch.Listener {
            override fun onChange(position: Int, option: OptionModel<Int>) {
                mListener?.onSwitch(position)
            }
        })

        // The whole inner list is replaced on every bind.
        holder.barAdapter.submitList(model)
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }
}
