/*
 * Shows a bottom sheet of account types in a four-column grid broken into sections, and passes the
 * chosen type name to a listener. The dialog builds a fixed list of OptionModel entries. A
 * non-empty label marks a section header, and a non-empty value marks a selectable item.
 * AccountTypeItemAdapter draws both kinds, and the grid's span lookup makes each header fill a
 * whole row. setListener should be called before the user taps, because a null listener drops the
 * selection.
 */
package com.calranex.mqjz.ui.dialog.account_type

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.calranex.base.base.BaseBottomSheetDialog
import com.calranex.mqjz.databinding.DialogAccountTypeBinding
import com.calranex.mqjz.model.OptionModel
import kotlin.jvm.JvmStatic

class AccountTypeDialog : BaseBottomSheetDialog<DialogAccountTypeBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): AccountTypeDialog {
            return AccountTypeDialog()
        }
    }

    private var mAdapter: AccountTypeItemAdapter? = null
    private var mListener: Listener? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAccountTypeBinding {
        return DialogAccountTypeBinding.inflate(inflater, container, false)
    }

    private fun initRecyclerView() {
        mAdapter = AccountTypeItemAdapter()
        // Dismisses the sheet first, then hands the tapped entry's value to the listener.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            dismiss()
            mListener?.onSelect(adapter.items[position].value)
        }
        // With 4 spans, a header (non-empty label) takes all 4 and sits on its own row, while each
        // item takes 1, so items flow four per row. For example, the ten entries after the first
        // header fill rows of 4, 4 and 2 before the next header.
        val spanCount = 4
        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // mAdapter is assigned above, before this layout manager is attached, so the
                // lookup relies on it already being set.
                val adapter = mAdapter!!
                return if (adapter.items[position].label.isNotEmpty()) {
                    spanCount
                } else {
                    1
                }
            }
        }
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = mAdapter

        // Order matters here: each header comes before the items of its section, and both the
        // adapter and the span lookup tell the two kinds apart only by whether label is empty.
        val list = listOf(
            OptionModel(label = "资金账户", value = ""),
            OptionModel(label = "", value = "现金"),
            OptionModel(label = "", value = "微信钱包"),
            OptionModel(label = "", value = "支付宝"),
            OptionModel(label = "", value = "京东钱包"),
            OptionModel(label = "", value = "云闪付"),
            OptionModel(label = "", value = "银行卡"),
            OptionModel(label = "", value = "医保卡"),
            OptionModel(label = "", value = "会员卡"),
            OptionModel(label = "", value = "零花钱"),
            OptionModel(label = "", value = "其他"),
            OptionModel(label = "信用账户", value = ""),
            OptionModel(label = "", value = "花呗"),
            OptionModel(label = "", value = "信用卡"),
            OptionModel(label = "", value = "美团月付"),
            OptionModel(label = "", value = "多多钱包"),
            OptionModel(label = "", value = "抖音月付")
        )
        mAdapter?.submitList(list)
    }

    /**
     * Builds the grid after the base class has run its own view setup.
     */
    override fun initView() {
        super.initView()
        initRecyclerView()
    }

    interface Listener {
        fun onSelect(name: String)
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }
}
