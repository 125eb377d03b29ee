/*
 * Shows a dialog that lists the accounts from AccountRepository and lets the user pick one. A tap
 * in the list is passed on to the caller's Listener as the AccountEntity at that position, and the
 * dialog then closes itself after 300 ms. The add button closes the dialog and opens
 * AccountAddActivity instead. The button's visibility and the list contents are decided only
 * inside initView.
 */
package com.zenvonor.miaoqian.ui.dialog.account_option

import base.BaseDialog
import util.show
import android.content.Context
import android.view.LayoutInflater
import com.zenvonor.miaoqian.database.account.AccountEntity
import com.zenvonor.miaoqian.databinding.DialogAccountOptionBinding
import com.zenvonor.miaoqian.repository.AccountRepository
import com.zenvonor.miaoqian.ui.account.AccountAddActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AccountOptionDialog(val context: Context) : BaseDialog<DialogAccountOptionBinding>(context) {

    interface Listener {
        fun onItemSelected(item: AccountEntity)
    }

    /**
     * Read only in initView, where it can only show the add button, never hide it.
     */
    var editable:Boolean = false
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun getViewBinding(): DialogAccountOptionBinding {
        return DialogAccountOptionBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        super.initView()

        // The same list is given to the adapter and indexed in the callback, so adapter positions
        // map straight to entities.
        val list = AccountRepository.load()
        val adapter = AccountOptionItemAdapter(list)
        adapter.setListener(object : AccountOptionItemAdapter.Listener {
            override fun onItemSelected(position: Int) {
                // With no listener set, the pick is dropped, but the dialog still closes.
                listener?.onItemSelected(list[position])
                // Close the dialog shortly after the selection is shown
                CoroutineScope(Dispatchers.Main).launch {
                    delay(300L)
                    dismiss()
                }
            }
        })
        binding.recycler.adapter = adapter


        binding.btAdd.setOnClickListener {
            // The dialog is dismissed first, so the activity is started with the picker already
            // closing.
            dismiss()
            AccountAddActivity.actionStart(context)
        }

        if (editable) {
            binding.btAdd.show()
        }
    }
}
