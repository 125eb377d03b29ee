/*
 * Bottom sheet for choosing a single repeat rule. The caller must set repeatType, and may set
 * title and repeatList, before the dialog is shown. initView rebuilds repeatList as new
 * RepeatModel objects whose status is true only where the type equals repeatType. A tap then flips
 * the tapped row, closes the dialog and reports that row's repeatType through the listener.
 */
package com.calranex.mqjz.ui.countdown.dialog.repeat_option

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calranex.base.base.BaseBottomSheetDialog
import com.calranex.mqjz.database.repository.CountdownRepository
import com.calranex.mqjz.databinding.DialogCountdownRepeatOptionBinding
import com.calranex.mqjz.model.RepeatModel

class RepeatDialog : BaseBottomSheetDialog<DialogCountdownRepeatOptionBinding>() {
    companion object {
        /**
         * 创建实例
         * @return RepeatDialog
         */
        @JvmStatic
        fun newInstance(): RepeatDialog {
            return RepeatDialog()
        }
    }

    var title: String = "重复日程"

    /**
     * Required before initView; if no entry has this type, no row starts checked.
     */
    lateinit var repeatType: String

    /**
     * Starts as the repository's list, but initView swaps it for fresh copies, so the status flips
     * on tap do not touch the repository objects.
     */
    var repeatList: List<RepeatModel> = CountdownRepository.repeatList

    private var mAdapter: RepeatItemAdapter? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCountdownRepeatOptionBinding {
        return DialogCountdownRepeatOptionBinding.inflate(inflater, container, false)
    }

    private fun initRecyclerView() {
        mAdapter = RepeatItemAdapter()
        mAdapter?.setOnItemClickListener { adapter, v, position ->
            repeatList[position].status = !repeatList[position].status
            adapter.notifyItemChanged(position)
            dismiss()
            mListener?.onConfirm(adapter.items[position].repeatType)
        }
        binding.recycler.adapter = mAdapter
        mAdapter?.submitList(repeatList)
    }

    override fun initView() {
        super.initView()

        binding.header.text = title
        // For example, if repeatType equals the second entry's type, only that copy gets status
        // true.
        repeatList = repeatList.map {
            RepeatModel(
                it.repeatType,
                it.repeatType == repeatType
            )
        }
        // Must follow the rebuild so the adapter receives the copies and not the original list.
        initRecyclerView()
    }

    private var mListener: Listener? = null

    fun setListener(listener: Listener) {
        mListener = listener
    }

    interface Listener {
        fun onConfirm(repeatType: String)

        fun onCancel()
    }
}
