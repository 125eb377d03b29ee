/*
 * Dialog that lets the user tick several books from the full list in BookRepository, starting from
 * the ids passed to newInstance. The ids travel through the arguments Bundle, are read in
 * initData, and are copied into the adapter. The adapter then reports every change back, and each
 * report replaces mBookIds. Confirm dismisses the dialog and hands the current ids to the listener
 * registered with setListener; cancel only dismisses. The book list loads asynchronously after the
 * views are wired, so the adapter starts empty.
 */
package com.calranex.mqjz.ui.dialog.multi_book_option

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.calranex.base.base.BaseDialog
import com.calranex.base.decoration.MarginBottomItemDecoration
import com.calranex.base.extensions.dpToPx
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.R
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.databinding.DialogMultiBookOptionBinding
import kotlinx.coroutines.launch

class MultiBookOptionDialog : BaseDialog<DialogMultiBookOptionBinding>() {

    companion object {

        @JvmStatic
        fun newInstance(bookIds: List<String>): MultiBookOptionDialog {
            val dialog = MultiBookOptionDialog()
            val bundle = Bundle()
            // Copied into an ArrayList because putStringArrayList takes that type.
            bundle.putStringArrayList("bookIds", ArrayList(bookIds))
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogMultiBookOptionBinding.inflate(inflater, container, false)

    private var mAdapter: MultiBookOptionItemAdapter? = null
    private var mListener: Listener? = null

    private var mBookIds: List<String> = emptyList()

    private fun initData() {
        arguments?.let {
            // A missing key leaves the selection empty.
            mBookIds = it.getStringArrayList("bookIds") ?: emptyList()
        }
    }

    private fun loadData() {
        // The coroutine is tied to the dialog's lifecycle, so the load is dropped if the dialog is
        // destroyed first.
        lifecycleScope.launch {
            val list = BookRepository.load()
            mAdapter?.submitList(list)
        }
    }

    override fun initView() {
        super.initView()
        // Must run before setBookIds below, or the adapter would start with the empty default
        // selection.
        initData()
        mAdapter = MultiBookOptionItemAdapter()
        mAdapter?.setBookIds(mBookIds)
        mAdapter?.setListener(object : MultiBookOptionItemAdapter.Listener {
            override fun onChange(bookIds: List<String>) {
                // Receives the adapter's own mutable list, so mBookIds then tracks later in-place
                // changes as well.
                mBookIds = bookIds
            }
        })
        mAdapter?.setOnItemClickListener { _, _, position ->
            mAdapter?.check(position)
        }
        binding.recycler.adapter = mAdapter
        binding.recycler.addItemDecoration(MarginBottomItemDecoration(12.dpToPx()))
        binding.btCancel.setOnThrottleClickListener {
            dismiss()
        }
        binding.btConfirm.setOnThrottleClickListener {
            // Dismisses before notifying, so the listener runs after the dialog has started
            // closing.
            dismiss()
            mListener?.onConfirm(mBookIds)
        }
        loadData()
    }

    /**
     * A plain Dialog is used so its window can get the custom background drawable.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        }
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    interface Listener {
        fun onConfirm(bookIds: List<String>)
    }
}
