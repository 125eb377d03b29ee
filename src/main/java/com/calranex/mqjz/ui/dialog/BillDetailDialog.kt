/*
 * Shows one bill in a dialog: its signed amount, category, account, date, book and remark, with
 * buttons to edit, delete or close. The bill travels in the fragment arguments under "data".
 * initView wires the buttons and then calls loadData, which reads the bill back and fills the
 * views. Deleting goes through a second confirm dialog and only reports back through the Listener,
 * which the caller must register with setListener.
 */
package com.calranex.mqjz.ui.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.calranex.base.base.BaseDialog
import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.mqjz.R
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.DialogBillDetailBinding
import com.calranex.mqjz.ui.bill.BillAddActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Instances come from newInstance, which keeps the bill in arguments where it survives recreation.
 */
class BillDetailDialog : BaseDialog<DialogBillDetailBinding>() {

    /**
     * Null until loadData reads the arguments; the edit button dereferences it with !! and throws
     * if no bill was passed.
     */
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
            // From API 33 the typed getParcelable is used. Older versions fetch a Parcelable and
            // cast with as?, which gives null for anything that is not a BillEntity.
            mData = if (Build.VERSION.SDK_INT >= 33) {
                getParcelable("data", BillEntity::class.java)
            } else {
                getParcelable<Parcelable>("data") as? BillEntity
            }
        }
        mData?.let {
            // Type 0 gets the primary color and a minus before the absolute amount, so a stored
            // 12.5 and a stored -12.5 both start from -12.5 before rounding. Type 1 gets a plus.
            // Any other type leaves the amount text unchanged.
            when (it.type) {
                0 -> {
                    binding.run {
                        tvAmount.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.primary
                            )
                        )
                        tvAmount.text = "-${abs(it.amount).roundToDecimalPlaces()}"
                    }
                }

                1 -> {
                    binding.run {
                        tvAmount.text = "+${it.amount.roundToDecimalPlaces()}"
                    }
                }
            }
            binding.run {
                infoAccount.setValue(
                    AccountRepository.loadById(it.accountId)?.name ?: "无账户"
                )
                ivCategory.setImageResource(CategoryRepository.loadResourceIdById(it.categoryId))
                tvCategoryName.text = CategoryRepository.loadNameById(it.categoryId)

                // An empty remark leaves tvRemark at its layout visibility.
                if (it.remark.isNotEmpty()) {
                    tvRemark.visibility = View.VISIBLE
                    tvRemark.text = it.remark
                }
                // The date and time format the datetime, read as epoch milliseconds, in the device
                // locale.
                infoDate.setValue(
                    SimpleDateFormat(
                        "yyyy/MM/dd HH:mm",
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
        dialog.confirm = "删除"
        dialog.content = "是否删除该账单？"
        // Auto close is off, so each callback dismisses the dialog itself. Confirm calls onDelete
        // first, and the deletion itself happens only in the listener.
        dialog.isAutoClose = false
        dialog.setListener(object : ConfirmDialog.Listener {
            override fun onCancel() {
                dialog.dismiss()
            }

            override fun onConfirm() {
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
                // The dialog is dismissed before the edit screen starts; the bill's id and type
                // are passed to that screen.
                dismiss()
                BillAddActivity.actionStart(requireContext(), mData!!.id, mData!!.type)
            }

            btDelete.setOnClickListener {
                showDeleteDialog()
            }

            btClose.setOnClickListener {
                dismiss()
            }

            loadData()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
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
     * The listener lives only in this field, not in the arguments, so a recreated dialog has none
     * until it is set again.
     */
    fun setListener(listener: Listener) {
        mListener = listener
    }

}
