/*
 * Lets the user pick a currency symbol from a fixed list and returns the choice through a
 * Listener. newInstance puts the current symbol in the arguments, and initView marks the matching
 * row. Tapping a row only changes the pending symbol and the highlight. Confirm reports the
 * pending symbol and cancel drops it, so setListener must be called before the dialog is used.
 */
package com.calranex.mqjz.ui.setting.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calranex.base.base.BaseDialog
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.DialogAmountUnitBinding
import com.calranex.mqjz.ui.setting.adapter.AmountUnitItemAdapter
import com.calranex.mqjz.ui.setting.adapter.AmountUnitModel

class AmountUnitDialog : BaseDialog<DialogAmountUnitBinding>() {

    interface Listener {
        fun onConfirm(amountUnit: String)
    }

    /**
     * The order here is the row order on screen and also the order searched when matching the
     * passed-in symbol.
     */
    private val list = listOf(
        AmountUnitModel("不展示", ""),
        AmountUnitModel("人民币", "￥"),
        AmountUnitModel("美元", "$"),
        AmountUnitModel("欧元", "€"),
        AmountUnitModel("英镑", "￡"),
        AmountUnitModel("日元", "￥"),
        AmountUnitModel("法郎", "₣"),
        AmountUnitModel("卢布", "₽"),
        AmountUnitModel("韩元", "₩"),
    )
    private var mAdapter: AmountUnitItemAdapter? = null
    private var mListener: Listener? = null
    /**
     * Holds the pending choice: it starts as the passed-in symbol and follows each row tap until
     * confirm sends it.
     */
    private var mAmountUnit = ""

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAmountUnitBinding {
        return DialogAmountUnitBinding.inflate(inflater, container, false)
    }

    private fun initData() {
        mAmountUnit = arguments?.getString("amountUnit") ?: ""
    }

    private fun initRecyclerView() {
        mAdapter = AmountUnitItemAdapter().apply {
            // indexOfFirst picks the earliest match, so when two entries share a symbol the
            // earlier row is marked; with no match the result is -1.
            val selectedIndex = list.indexOfFirst { it.unit == mAmountUnit }
            selectedPosition = selectedIndex
            setOnItemClickListener { _, _, position ->
                mAmountUnit = items[position].unit
                select(position)
            }
        }
        binding.recycler.adapter = mAdapter
    }

    private fun loadData() {
        mAdapter?.submitList(list)
        binding.recycler.scrollToPosition(mAdapter?.selectedPosition ?: 0)
    }

    override fun initView() {
        super.initView()
        // Must run before initRecyclerView, which uses mAmountUnit to choose the row to mark.
        initData()
        binding.btCancel.setOnThrottleClickListener {
            dismiss()
        }

        binding.btConfirm.setOnThrottleClickListener {
            // If no Listener is set, confirm only closes the dialog.
            mListener?.onConfirm(mAmountUnit)
            dismiss()
        }

        initRecyclerView()
        loadData()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        return dialog
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    companion object {
        @JvmStatic
        fun newInstance(amountUnit: String): AmountUnitDialog {
            return AmountUnitDialog().apply {
                val args = Bundle()
                args.putString("amountUnit", amountUnit)
                arguments = args
            }
        }
    }
}
