/*
 * Shows a dialog listing the books from BookRepository for a single pick. A tap in the list
 * reaches the caller's Listener as the BookEntity at that position, and the dialog dismisses
 * itself 300 ms later. The add button instead closes the dialog and opens BookManagerActivity. It
 * appears only if editable was true when initView ran.
 */
package com.zenvonor.miaoqian.ui.dialog.book_option

import base.BaseDialog
import util.show
import android.content.Context
import android.view.LayoutInflater
import com.zenvonor.miaoqian.database.book.BookEntity
import com.zenvonor.miaoqian.databinding.DialogBookOptionBinding
import com.zenvonor.miaoqian.repository.BookRepository
import com.zenvonor.miaoqian.ui.book.BookManagerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BookOptionDialog(val context: Context) : BaseDialog<DialogBookOptionBinding>(context) {

    interface Listener {
        fun onItemSelected(item: BookEntity)
    }
    
    /**
     * Only checked once, in initView. Setting it to true makes the add button visible there, and
     * nothing here hides it.
     */
    var editable:Boolean = false
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun getViewBinding(): DialogBookOptionBinding {
        return DialogBookOptionBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        super.initView()

        // The adapter and the callback share this one list, so a position from the adapter indexes
        // the same BookEntity.
        val list = BookRepository.load()
        val adapter = BookOptionItemAdapter(list)
        adapter.setListener(object : BookOptionItemAdapter.Listener {
            override fun onItemSelected(position: Int) {
                // If no listener was set, the pick is ignored but the delayed dismiss still runs.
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
            // The dialog is closed before the manager screen is started.
            dismiss()
            BookManagerActivity.actionStart(context)
        }

        if (editable) {
            binding.btAdd.show()
        }
    }
}
