/*
 * Bottom-sheet dialog that lets the user pick one of three fixed countdown types. The caller sets
 * `type` before the dialog is shown. initView then marks the matching entry as selected in the
 * fixed list and builds the adapter from that list. Tapping any row reports that row's type
 * through Listener.onConfirm and closes the dialog.
 */
package com.calranex.mqjz.ui.countdown.dialog

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calranex.base.base.BaseBottomSheetDialog
import com.calranex.mqjz.constant.CountdownType
import com.calranex.mqjz.databinding.DialogCountdownTypePickBinding
import com.calranex.mqjz.model.CountdownTypeModel
import com.calranex.mqjz.ui.countdown.adapter.CountdownTypeItemAdapter

class CountdownTypePickDialog : BaseBottomSheetDialog<DialogCountdownTypePickBinding>() {

    companion object {
        /**
         * 创建实例
         * @return CountdownTypePickDialog
         */
        @JvmStatic
        fun newInstance(): CountdownTypePickDialog {
            return CountdownTypePickDialog()
        }
    }

    /**
     * Preselected type, read once in initView to mark the matching row, so it must be assigned
     * before the view is created; defaults to LIVE.
     */
    var type : CountdownType = CountdownType.LIVE
    /**
     * The selected flags given here are overwritten in place by initView on every show.
     */
    private val typeList = listOf(
        CountdownTypeModel(CountdownType.LIVE,true,"生活"),
        CountdownTypeModel(CountdownType.ANNIVERSARY,false,"纪念日"),
        CountdownTypeModel(CountdownType.BIRTHDAY,false,"生日")
    )

    private var mAdapter: CountdownTypeItemAdapter? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCountdownTypePickBinding {
        return DialogCountdownTypePickBinding.inflate(inflater, container,false)
    }

    private fun initRecyclerView() {

        mAdapter = CountdownTypeItemAdapter()
        // A tap is the confirmation: there is no separate confirm button, and the type comes from
        // the adapter's item at the tapped position.
        mAdapter?.setOnItemClickListener { adapter, v, position ->
            run {
                // If setListener was never called, the choice is dropped and the dialog still
                // closes.
                mListener?.onConfirm(adapter.items[position].type)
                this.dismiss()
            }
        }
        binding.recycler.adapter = mAdapter
        mAdapter?.submitList(typeList)
    }



    override fun initView() {
        super.initView()
        Log.d("CountdownTypePickDialog", "获取到的类型type: $type")

        // Exactly one row ends up selected when type is one of the three; for example, BIRTHDAY
        // gives false, false, true.
        for(i in typeList.indices){
            typeList[i].selected = type == typeList[i].type
        }
        // Runs after the flag loop so the submitted list already carries the updated flags.
        initRecyclerView()
    }

    private var mListener: Listener? = null

    fun setListener(listener: Listener) {
        mListener = listener
    }

    interface Listener {
        fun onConfirm(type: CountdownType)

        fun onCancel()
    }
}
