/*
 * Opens a window dialog that lists every book from BookRepository and passes the tapped book to a
 * listener. BookOptionItemAdapter highlights the tap and reports its position, and the dialog maps
 * that position back to the same list before closing after a short delay. When editable is true,
 * buttons to add a book or open the book manager are shown, and both close the dialog before
 * navigating. editable is read only in initView, so it must be set before that runs.
 */
package com.calranex.mqjz.ui.dialog.book_option

import android.content.Context
import android.view.LayoutInflater
import com.calranex.base.base.BaseWindowDialog
import com.calranex.base.decoration.MarginBottomItemDecoration
import com.calranex.base.extensions.dpToPx
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.showView
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.databinding.DialogBookOptionBinding
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.book.BookAddActivity
import com.calranex.mqjz.ui.book.BookManagerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 选择账本的弹窗
 */
class BookOptionDialog(val context: Context) : BaseWindowDialog<DialogBookOptionBinding>(context) {

    private var mListener: Listener? = null

    //是否可以编辑
    var editable = false

    override fun getViewBinding(): DialogBookOptionBinding {
        return DialogBookOptionBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        super.initView()
        //加载所有的账本
        val list = BookRepository.load()
        val adapter = BookOptionItemAdapter(list)
        adapter.setListener(object : BookOptionItemAdapter.Listener {
            override fun onItemSelected(position: Int) {
                // The adapter was built from this same list, so the position it reports maps
                // straight to its book.
                mListener?.onItemSelected(list[position])
                // The 300 ms wait keeps the new highlight on screen briefly before the dialog
                // closes.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(300)
                    dismiss()
                }
            }
        })
        binding.recycler.adapter = adapter
        binding.recycler.addItemDecoration(MarginBottomItemDecoration(12.dpToPx()))
        binding.btAdd.setOnClickListener {
            dismiss()
            // The add screen opens only when UserManager.doRoleAction returns true for this
            // action; the dialog is already dismissed either way.
            if (UserManager.doRoleAction(context, "新建账本")) {
                BookAddActivity.actionStart(context)
            }
        }
        if (editable) {
            binding.btAdd.showView()
            binding.tvBookManager.showView()
        } else {
            binding.btAdd.hideView()
            binding.tvBookManager.hideView()
        }
        binding.tvBookManager.setOnThrottleClickListener {
            dismiss()
            BookManagerActivity.actionStart(context)
        }
    }

    interface Listener {
        fun onItemSelected(item: BookEntity)
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }
}
