/*
 * Window dialog for choosing several reminder options at once. The caller must assign both
 * lateinit lists before initView runs; otherwise it throws UninitializedPropertyAccessException.
 * Tapping a row toggles that row's type in reminderTypeList and asks the adapter to update the
 * check at that position. Confirm closes the dialog and passes the current list, and Cancel closes
 * it and calls onCancel.
 */
package com.calranex.mqjz.ui.countdown.dialog.reminder_option

import android.content.Context
import android.view.LayoutInflater
import com.calranex.base.base.BaseWindowDialog
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.ui.dialog.reminder_option.ReminderItemAdapter
import com.calranex.mqjz.databinding.DialogReminderOptionBinding
import com.calranex.mqjz.model.ReminderModel

class ReminderDialog(val context: Context) : BaseWindowDialog<DialogReminderOptionBinding>(context) {

    override fun getViewBinding(): DialogReminderOptionBinding {
        return DialogReminderOptionBinding.inflate(LayoutInflater.from(context))
    }

    private var mAdapter: ReminderItemAdapter? = null


    /**
     * Rows to display; a click position indexes straight into this list.
     */
    lateinit var reminderList: List<ReminderModel>

    /**
     * Checked types. Each toggle replaces this with a new list from filter or plus, so the list
     * object the caller assigned is not modified.
     */
    lateinit var reminderTypeList:List<String>

    private fun initRecyclerView() {
        mAdapter = ReminderItemAdapter()
        // The adapter gets only the initial checked set here; later toggles reach it by position
        // through check.
        mAdapter?.setCheckedTypes(reminderTypeList)
        mAdapter?.setOnItemClickListener { v, vh, position ->

            if(reminderTypeList.contains(reminderList[position].type)){
                // For example, checked [a, b] and a tap on the row of type b gives [a]; tapping it
                // again gives [a, b].
                reminderTypeList = reminderTypeList.filter { it != reminderList[position].type }
            }else{
                reminderTypeList = reminderTypeList + reminderList[position].type
            }
            mAdapter?.check(position)
        }
        binding.recycler.adapter = mAdapter
        mAdapter?.submitList(reminderList)
    }

    override fun initView() {
        super.initView()
        initRecyclerView()
        binding.btCancel.setOnThrottleClickListener {
            dismiss()
            mListener?.onCancel()
        }
        binding.btConfirm.setOnThrottleClickListener {
            // The listener receives the list as it stands at the moment of the tap.
            dismiss()
            mListener?.onConfirm(reminderTypeList)
        }
    }

    private var mListener: Listener? = null

    fun setListener(listener: Listener) {
        mListener = listener
    }

    interface Listener {
        fun onConfirm(reminderTypeList: List<String>)

        fun onCancel()
    }

}
