/*
 * Lists every book through BookItemAdapter. Tapping a row opens BookAddActivity with that book to
 * edit, and the add button opens it empty once UserManager.doRoleAction allows it. The list is
 * filled only in onResume, which also runs on the first show.
 */
package com.calranex.mqjz.ui.book

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.databinding.ActivityBookManagerBinding
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.book.adapter.BookItemAdapter

/**
 * 账本管理: the books, each opened for editing; adding a book takes the same role check as in
 * BookOptionDialog.
 */
class BookManagerActivity : BaseActivity<ActivityBookManagerBinding>() {
    private var mAdapter: BookItemAdapter? = null

    override fun getViewBinding() = ActivityBookManagerBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.tvTitle.text = "账本管理"
        mAdapter = BookItemAdapter().apply {
            // items is the adapter's current list, so position picks the book shown in the tapped
            // row.
            setOnItemClickListener { _, _, position ->
                BookAddActivity.actionStart(this@BookManagerActivity, items[position])
            }
        }
        binding.recycler.adapter = mAdapter
        binding.btAdd.setOnThrottleClickListener {
            if (UserManager.doRoleAction(this, "新建账本")) {
                BookAddActivity.actionStart(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Books added or edited on the add screen show up on return.
        mAdapter?.submitList(BookRepository.load())
    }

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, BookManagerActivity::class.java))
        }
    }
}
