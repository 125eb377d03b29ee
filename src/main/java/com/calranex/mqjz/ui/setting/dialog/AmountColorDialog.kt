/*
 * Lets the user pick separate amount colors for expense and income from a fixed set of seven
 * colors. Each color is shown in its own RecyclerView through its own AmountColorItemAdapter, and
 * both adapters share one model list. The starting colors come from the fragment arguments and are
 * matched to list indexes to mark the current choice. Clicks update the held colors, Confirm hands
 * both colors to the listener, and Cancel just dismisses.
 */
package com.calranex.mqjz.ui.setting.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.calranex.base.base.BaseDialog
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.DialogAmountColorBinding
import com.calranex.mqjz.ui.setting.adapter.AmountColorItemAdapter
import com.calranex.mqjz.ui.setting.adapter.AmountColorModel

class AmountColorDialog : BaseDialog<DialogAmountColorBinding>() {

    /**
     * The colors are passed through arguments and read back in initData.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            expenseColor: Int,
            incomeColor: Int,
        ): AmountColorDialog {
            return AmountColorDialog().apply {
                arguments = Bundle().apply {
                    putInt("expenseColor", expenseColor)
                    putInt("incomeColor", incomeColor)
                }
            }
        }
    }

    /**
     * Both adapters receive this same list, so an index means the same color in either one.
     */
    private var mList: List<AmountColorModel>? = null

    private var mExpenseColorAdapter: AmountColorItemAdapter? = null
    private var mIncomeColorAdapter: AmountColorItemAdapter? = null

    /**
     * These hold the current picks. Clicks update them, and only Confirm reports them.
     */
    private var mExpenseAmountColor = 0
    private var mIncomeAmountColor = 0

    private var mListener: Listener? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogAmountColorBinding {
        return DialogAmountColorBinding.inflate(inflater, container, false)
    }

    /**
     * Missing arguments leave both colors at 0. The list is built from resources through
     * requireContext, so this must run while the dialog is attached.
     */
    private fun initData() {
        arguments?.let {
            mExpenseAmountColor = it.getInt("expenseColor")
            mIncomeAmountColor = it.getInt("incomeColor")
        }
        val list = listOf(
            AmountColorModel(
                color = ContextCompat.getColor(requireContext(), R.color.red),
            ),
            AmountColorModel(
                color = ContextCompat.getColor(requireContext(), R.color.text_1),
            ),
            AmountColorModel(
                color = ContextCompat.getColor(requireContext(), R.color.yellow),
            ),
            AmountColorModel(
                color = ContextCompat.getColor(requireContext(), R.color.orange),
            ),
            AmountColorModel(
                color = ContextCompat.getColor(requireContext(), R.color.green),
            ),
            AmountColorModel(
                color = ContextCompat.getColor(requireContext(), R.color.blue),
            ),
            AmountColorModel(
                color = ContextCompat.getColor(requireContext(), R.color.purple),
            ),
        )
        mList = list
    }

    private fun initExpenseRecyclerView() {
        val adapter = AmountColorItemAdapter()
        mExpenseColorAdapter = adapter
        // indexOfFirst returns -1 when the color is not in the list. No bound position equals -1,
        // so no swatch is highlighted in that case.
        adapter.selectedPosition = mList?.indexOfFirst { it.color == mExpenseAmountColor }
        // The color is read from the adapter's items at the clicked position, and the highlight
        // then moves there.
        adapter.setOnItemClickListener { _, _, position ->
            mExpenseAmountColor = adapter.items[position].color
            adapter.select(position)
        }
        binding.expenseRecycler.adapter = mExpenseColorAdapter
    }

    private fun initIncomeRecyclerView() {
        val adapter = AmountColorItemAdapter()
        mIncomeColorAdapter = adapter
        adapter.selectedPosition = mList?.indexOfFirst { it.color == mIncomeAmountColor }
        adapter.setOnItemClickListener { _, _, position ->
            mIncomeAmountColor = adapter.items[position].color
            adapter.select(position)
        }
        binding.incomeRecycler.adapter = mIncomeColorAdapter
    }

    /**
     * Submits the shared list and scrolls each row to its selected index. A null selection scrolls
     * to position 0.
     */
    private fun loadData() {
        mExpenseColorAdapter?.submitList(mList)
        binding.expenseRecycler.scrollToPosition(mExpenseColorAdapter?.selectedPosition ?: 0)
        mIncomeColorAdapter?.submitList(mList)
        binding.incomeRecycler.scrollToPosition(mIncomeColorAdapter?.selectedPosition ?: 0)
    }

    /**
     * initData has to run before the recycler setup, because the selected indexes are looked up in
     * mList. loadData comes last, once both adapters exist.
     */
    override fun initView() {
        super.initView()
        initData()
        binding.btCancel.setOnThrottleClickListener { dismiss() }
        // Reports both colors, including ones that were never changed, and then closes the dialog.
        binding.btConfirm.setOnThrottleClickListener {
            mListener?.onConfirm(mExpenseAmountColor, mIncomeAmountColor)
            dismiss()
        }
        initExpenseRecyclerView()
        initIncomeRecyclerView()
        loadData()
    }

    /**
     * Builds a plain Dialog and replaces its window background with the app's dialog drawable.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        }
    }

    interface Listener {

        fun onConfirm(expenseAmountColor: Int, incomeAmountColor: Int)

    }

    /**
     * Without a listener, Confirm only dismisses the dialog.
     */
    fun setListener(listener: Listener) {
        mListener = listener
    }

}
