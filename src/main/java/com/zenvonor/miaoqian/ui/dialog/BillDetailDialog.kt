package com.zenvonor.miaoqian.ui.dialog

import util.format
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zenvonor.base.base.BaseDialog
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.database.bill.BillEntity
import com.zenvonor.miaoqian.databinding.DialogBillDetailBinding
import com.zenvonor.miaoqian.repository.AccountRepository
import com.zenvonor.miaoqian.repository.BookRepository
import com.zenvonor.miaoqian.repository.CategoryRepository
import com.zenvonor.miaoqian.ui.bill.BillAddActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The constructor is private so instances come from newInstance, which keeps the bill in arguments
 * where it survives recreation.
 */
class BillDetailDialog private constructor() : BaseDialog<DialogBillDetailBinding>() {

    private var mData: BillEntity? = null

    interface Listener {

        fun onDelete()

    }

    private var mListener: Listener? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogBillDetailBinding {
        return DialogBillDetailBinding.inflate(inflater, container, false)
    }

    private fun loadData() {
        arguments?.run {
            // The class-typed getParcelable overload exists only from API 33; older versions use
            // the untyped call and a safe cast.
            mData = if (Build.VERSION.SDK_INT >= 33) {
                getParcelable("data", BillEntity::class.java)
            } else {
                getParcelable<Parcelable>("data") as? BillEntity
            }
        }
        mData?.let {
            // Type 0 gets a minus sign and the primary color, type 1 a plus sign; any other value
            // leaves the amount text as laid out.
            when (it.type) {
                0 -> {
                    binding.run {
                        tvAmount.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.primary
                            )
                        )
                        tvAmount.text = "-${it.amount.format()}"
                    }
                }

                1 -> {
                    binding.run {
                        tvAmount.text = "+${it.amount.format()}"
                    }
                }
            }
            binding.run {
                infoAccount.setValue(
                    AccountRepository.loadById(it.accountId)?.name ?: "无账户"
                )
                ivResource.setImageResource(CategoryRepository.getResourceId(it.categoryResourceName))
                tvCategory.text = it.categoryId

                // The remark is only shown when it has text; otherwise its view keeps its layout
                // visibility.
                if (it.remark.isNotEmpty()) {
                    tvRemark.visibility = View.VISIBLE
                    tvRemark.text = it.remark
                }
                // The date and time both format the same datetime, read as epoch milliseconds, in
                // the device locale.
                infoDate.setValue(
                    SimpleDateFormat(
                        "yyyy/MM/dd",
                        Locale.getDefault()
                    ).format(Date(it.datetime))
                )
                infoTime.setValue(
                    SimpleDateFormat(
                        "HH:mm",
                        Locale.getDefault()
                    ).format(Date(it.datetime))
                )
                infoBook.setValue(
                    BookRepository.loadById(it.bookId)?.name ?: ""
                )

            }
        }
    }

    private fun showDeleteDialog() {
        val dialog = ConfirmDialog(requireContext())
        dialog.setConfirm("删除")
        dialog.setContent("是否删除该账单？")
        // Auto-close is off, so each listener branch must dismiss the confirm dialog itself.
        dialog.setAutoClose(false)
        dialog.setListener(object : ConfirmDialog.Listener {
            override fun onCancel() {
                dialog.dismiss()
            }

            override fun onConfirm() {
                // Deleting is left to the listener; with none set, confirming only closes the
                // prompt.
                mListener?.onDelete()
                dialog.dismiss()
            }
        })
        dialog.build()
        dialog.show()
    }

    override fun initView() {
        super.initView()
        binding.run {
            btEdit.setOnClickListener {
                // Relies on mData having loaded from arguments; if it is null, the !! throws on
                // tap.
                dismiss()
                BillAddActivity.actionStart(requireContext(), mData!!)
            }

            btDelete.setOnClickListener {
                showDeleteDialog()
            }

            btClose.setOnClickListener {
                dismiss()
            }

            // Loaded after the click handlers are attached, so mData is filled before the edit
            // button can be used.
            loadData()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            // Sets the window background on a plain Dialog so the dialog_background drawable
            // replaces the default frame.
            window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        }
    }

    companion object {


        fun newInstance(data: BillEntity): BillDetailDialog {
            val args = Bundle()
            args.putParcelable("data", data)
            val fragment = BillDetailDialog().apply {
                arguments = args
            }
            return fragment
        }

    }

    /**
     * The listener is not in arguments, so it is lost if the dialog is recreated and must be set
     * again.
     */
    fun setListener(listener: Listener) {
        mListener = listener
    }

}
