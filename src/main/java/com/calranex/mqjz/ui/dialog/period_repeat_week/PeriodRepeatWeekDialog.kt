/*
 * Shows a weekday picker in a dialog: a PeriodWeekItemAdapter fills the binding's recycler, and
 * each tapped option is passed up through this dialog's own Listener to whoever called
 * setListener.
 */
package com.calranex.mqjz.ui.dialog.period_repeat_week

import android.view.LayoutInflater
import android.view.ViewGroup

import com.calranex.base.base.BaseDialog
import com.calranex.mqjz.databinding.DialogPeriodRepeatWeekBinding
import com.calranex.mqjz.model.OptionModel

class PeriodRepeatWeekDialog : BaseDialog<DialogPeriodRepeatWeekBinding>() {

    interface Listener{
        fun onItemSelected(option: OptionModel<Int>)
    }

    companion object{
        @JvmStatic
        fun newInstance():PeriodRepeatWeekDialog{
            return PeriodRepeatWeekDialog()
        }
    }

    private var listener: Listener? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogPeriodRepeatWeekBinding {
        return DialogPeriodRepeatWeekBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        val adapter = PeriodWeekItemAdapter()
        // Forwards adapter taps to the dialog's listener, read at tap time, so setListener may be
        // called before or after the view is built; with no listener set, a tap does nothing.
        adapter.setListener(object : PeriodWeekItemAdapter.Listener{
            override fun onItemSelected(option: OptionModel<Int>) {
                listener?.onItemSelected(option)
            }
        })
        binding.recycler.adapter = adapter
    }

    fun setListener(listener: Listener){
        this.listener = listener
    }
}
