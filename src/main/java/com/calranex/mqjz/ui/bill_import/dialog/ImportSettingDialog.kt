/*
 * Dialog that lets the user pick a book and an account for an import and returns their ids on
 * confirm. newInstance stores the starting ids in the arguments bundle. initView first copies them
 * into mBookId and mAccountId, then shows the matching names and wires rows that open
 * BookOptionDialog or AccountOptionDialog. A picker selection overwrites both the id field and its
 * label. Confirm dismisses and hands the current pair to the listener, while cancel reports
 * nothing.
 */
package com.calranex.mqjz.ui.bill_import.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.calranex.base.base.BaseDialog
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.R
import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.databinding.DialogImportSettingBinding
import com.calranex.mqjz.ui.dialog.account_option.AccountOptionDialog
import com.calranex.mqjz.ui.dialog.book_option.BookOptionDialog

private const val ARG_BOOK_ID = "bookId"
private const val ARG_ACCOUNT_ID = "accountId"

class ImportSettingDialog : BaseDialog<DialogImportSettingBinding>() {
    private var mListener: Listener? = null
    /**
     * Stays empty until initData runs, and also when the argument is missing.
     */
    var mBookId: String = ""
    var mAccountId: String = ""

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogImportSettingBinding {
        return DialogImportSettingBinding.inflate(inflater, container, false)
    }

    private fun initAccountView() {
        // The label is set only when loadById returns an account, otherwise tvAccount keeps what
        // the layout shows.
        val account = AccountRepository.loadById(mAccountId)
        if (account != null) {
            binding.tvAccount.text = account.name
        }

        binding.llAccount.setOnThrottleClickListener(onClick = {
            val dialog = AccountOptionDialog(requireContext()).apply {
                editable = true
                setListener(object : AccountOptionDialog.Listener {
                    override fun onItemSelected(item: AccountEntity) {
                        mAccountId = item.id
                        // The qualifier makes binding refer to this dialog rather than to anything
                        // reachable through the apply receiver.
                        this@ImportSettingDialog.binding.tvAccount.text = item.name
                    }
                })
                // build runs only after editable and the listener are assigned, and show follows
                // it.
                build()
            }
            dialog.show()
        })
    }

    private fun initBookView() {
        val book = BookRepository.loadById(mBookId)
        if (book != null) {
            binding.tvBook.text = book.name
        }

        binding.llBook.setOnThrottleClickListener(onClick = {
            val dialog = BookOptionDialog(requireContext()).apply {
                editable = true
                setListener(object : BookOptionDialog.Listener {
                    override fun onItemSelected(item: BookEntity) {
                        mBookId = item.id
                        this@ImportSettingDialog.binding.tvBook.text = item.name
                    }
                })
                build()
            }
            dialog.show()
        })
    }

    private fun initData() {
        arguments?.let {
            mBookId = it.getString(ARG_BOOK_ID) ?: ""
            mAccountId = it.getString(ARG_ACCOUNT_ID) ?: ""
        }
    }

    override fun initView() {
        super.initView()
        // initData must run before initBookView and initAccountView, because they read mBookId and
        // mAccountId to load the starting names.
        initData()
        binding.btCancel.setOnThrottleClickListener(onClick = {
            dismiss()
        })
        // Dismiss comes before the callback. The ids passed are the ones the pickers last set, or
        // the starting ids if nothing was picked.
        binding.btConfirm.setOnThrottleClickListener(onClick = {
            dismiss()
            mListener?.onConfirm(mBookId, mAccountId)
        })

        initBookView()
        initAccountView()
    }

    /**
     * Builds a plain Dialog and gives its window dialog_background as the background.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext()).apply {
            window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    interface Listener {
        fun onConfirm(bookId: String, accountId: String)
    }

    companion object {
        @JvmStatic
        fun newInstance(bookId: String, accountId: String): ImportSettingDialog {
            // The ids travel in arguments under the same keys that initData reads back.
            return ImportSettingDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_BOOK_ID, bookId)
                    putString(ARG_ACCOUNT_ID, accountId)
                }
            }
        }
    }
}
