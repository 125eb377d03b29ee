/*
 * Shows a window dialog listing the accounts from AccountRepository in a recycler driven by
 * AccountOptionItemAdapter. Tapping a row highlights it through the adapter's select, reports the
 * entity to the Listener and closes the dialog a moment later. The transfer and editable flags are
 * read only inside initView, so they take effect only if set before it runs.
 */
package com.calranex.mqjz.ui.dialog.account_option

import android.content.Context
import android.view.LayoutInflater
import com.calranex.base.base.BaseWindowDialog
import com.calranex.base.extensions.showView
import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.databinding.DialogAccountOptionBinding
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.account.AccountAddActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AccountOptionDialog(val context: Context) :
    BaseWindowDialog<DialogAccountOptionBinding>(context) {

    private var mListener: Listener? = null
    private var mAdapter: AccountOptionItemAdapter? = null

    var transfer = false
    var editable = false

    override fun getViewBinding(): DialogAccountOptionBinding {
        return DialogAccountOptionBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        super.initView()

        val itemAdapter = AccountOptionItemAdapter()
        mAdapter = itemAdapter
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            val item = itemAdapter.items[position]
            itemAdapter.select(position)
            mListener?.onItemSelected(item)

            // The 200 ms delay keeps the highlight from select on screen briefly before the dialog
            // closes.
            CoroutineScope(Dispatchers.Main).launch {
                delay(200)
                dismiss()
            }
        }

        binding.recycler.setAdapter(mAdapter)

        binding.btAdd.setOnClickListener {
            // The dialog is dismissed before the role check, so it closes even when doRoleAction
            // returns false and the add screen is not opened.
            dismiss()
            if (UserManager.doRoleAction(context, "新建资产帐户")) {
                AccountAddActivity.actionStart(context)
            }
        }

        if (editable) {
            binding.btAdd.showView()
        }

        loadData()
    }

    private fun loadData() {
        // With transfer set, accounts with an empty id are dropped. Otherwise they stay in the
        // list, and the adapter hides their amount.
        val data = if (transfer) {
            AccountRepository.load().filter {
                it.id.isNotEmpty()
            }
        } else {
            AccountRepository.load()
        }

        mAdapter?.submitList(data)
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    interface Listener {
        fun onItemSelected(item: AccountEntity)
    }
}
