/*
 * The checked set is replaced from outside with setCheckedTypes and changed here only by check.
 * onBindViewHolder reads it to tick each row, and check rebinds just the tapped row.
 */
package com.calranex.mqjz.ui.dialog.reminder_option

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.mqjz.databinding.AdapterReminderItemBinding
import com.calranex.mqjz.model.ReminderModel

/**
 * Reminder options with a check box each; the checked types are kept here and toggled by check().
 */
class ReminderItemAdapter : BaseQuickAdapter<ReminderModel, ReminderItemAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: AdapterReminderItemBinding = AdapterReminderItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    private var mCheckedTypes: MutableList<String> = ArrayList()

    fun setCheckedTypes(types: List<String>) {
        /**
         * A copy is kept, so toggling never changes the caller's list.
         */
        mCheckedTypes = types.toMutableList()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: ReminderModel?) {
        if (item == null) return
        holder.binding.tvRemind.text = item.description
        holder.binding.radio.isChecked = mCheckedTypes.contains(item.type)
    }

    fun check(position: Int) {
        val type = items[position].type
        // remove returns false when the type was not checked, so one call both unchecks a checked
        // type and checks an unchecked one. Example: with [a] checked, tapping a gives [], and
        // tapping again gives [a].
        if (!mCheckedTypes.remove(type)) mCheckedTypes.add(type)
        notifyItemChanged(position)
    }
}
