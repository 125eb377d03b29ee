/*
 * Dialog that shows a fixed list of week options and forwards the picked one to its own Listener.
 * Instances come only from newInstance, since the constructor is private. initView gives a new
 * PeriodWeekItemAdapter a callback that reads the dialog's listener field at click time. Because
 * of that, setListener works whether it is called before or after the view is built.
 */
package com.zenvonor.miaoqian.ui.dialog.period_repeat_week

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenvonor.base.base.BaseDialog
import com.zenvonor.miaoqian.databinding.DialogPeriodRepeatWeekBinding
import com.zenvonor.miaoqian.model.OptionModel

class PeriodRepeatWeekDialog private constructor() : BaseDialog<DialogPeriodRepeatWeekBinding>() {

    interface Listener {

        fun onItemSelected(option: OptionModel<Int>)

    }

    /**
     * Stays null until setListener is called; clicks before then are dropped by the safe call.
     */
    private var listener: Listener? = null

    companion object {
        @JvmStatic
        fun newInstance(): PeriodRepeatWeekDialog {
            return PeriodRepeatWeekDialog()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogPeriodRepeatWeekBinding {
        return DialogPeriodRepeatWeekBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()

        val adapter = PeriodWeekItemAdapter()

        adapter.setListener(object : PeriodWeekItemAdapter.Listener {
            override fun onItemSelected(option: OptionModel<Int>) {
                listener?.onItemSelected(option)
            }
        })

        binding.recycler.adapter = adapter
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

}
