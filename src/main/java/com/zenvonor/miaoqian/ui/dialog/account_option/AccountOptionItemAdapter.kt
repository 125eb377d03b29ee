/*
 * Binds account rows for the picker and tracks a single selected row. onBindViewHolder fills in
 * the icon, name and amount, then styles the row as selected or not by comparing its position with
 * selectedPosition. A tap in MyViewHolder.onClick moves selectedPosition, asks for the old and new
 * rows to be rebound so the highlight moves, and then reports the new position to the Listener.
 * Selection state lives only in this adapter and starts as null, so no row is highlighted until
 * the first tap.
 */
package com.zenvonor.miaoqian.ui.dialog.account_option

import util.format
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.database.account.AccountEntity
import com.zenvonor.miaoqian.manager.AppManager
import com.zenvonor.miaoqian.repository.AccountRepository

class AccountOptionItemAdapter(private val list: List<AccountEntity>) : RecyclerView.Adapter<AccountOptionItemAdapter.MyViewHolder>() {

    interface Listener {
        fun onItemSelected(position: Int)
    }

    /**
     * Holds a position in list, not an account id; null means nothing has been picked yet.
     */
    private var selectedPosition: Int? = null
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]

        holder.tvName.text = item.name
        // The entity stores a resource name, which AccountRepository turns into the drawable id
        // for the icon.
        val id = AccountRepository.getResourceId(item.resourceName)
        holder.ivIcon.setImageResource(id)
        // Only items with a non-empty id get an amount; for the others tvAmount is cleared,
        // so a recycled holder does not keep an earlier row's amount text.
        if (item.id.isNotEmpty()) {
            holder.tvAmount.text = item.amount.format()
            // Zero and positive amounts use text_1 and negative ones use primary; for example,
            // -12.5 is drawn in the primary colour.
            if (item.amount>=0) {
                holder.tvAmount.setTextColor(
                    ContextCompat.getColor(
                        AppManager.context,
                        R.color.text_1
                    )
                )
            } else {
                holder.tvAmount.setTextColor(ContextCompat.getColor(AppManager.context,R.color.primary))
            }
        } else {
            holder.tvAmount.text = ""
        }


        // Both branches set the background and the name colour, so a recycled holder never keeps
        // the other row's styling.
        if (selectedPosition == null || selectedPosition != position) {
            //未选中
            holder.container.setBackgroundResource(R.drawable.account_option_item_bg)
            holder.tvName.setTextColor(
                ContextCompat.getColor(
                    AppManager.context,
                    R.color.text_1
                )
            )
        } else {
            //选中
            holder.container.setBackgroundResource(R.drawable.account_option_item_active_bg)
            holder.tvName.setTextColor(ContextCompat.getColor(AppManager.context,R.color.white))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.adapter_account_option_item, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val iconWrap: CardView = itemView.findViewById(R.id.icon_wrap)
        val tvAmount: TextView = itemView.findViewById(R.id.tv_amount)
        val container: LinearLayout = itemView.findViewById(R.id.container)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Tapping the row that is already selected does nothing: there is no rebind and no
            // listener call, so the dialog is not asked to close a second time.
            if (selectedPosition == null || selectedPosition != bindingAdapterPosition) {
                val lastPosition = selectedPosition
                selectedPosition = bindingAdapterPosition
                // On the first tap lastPosition is null and only the tapped row is rebound. For
                // example, if row 2 was selected and row 5 is tapped, rows 2 and 5 are rebound and
                // the listener gets 5.
                if (lastPosition != null) {
                    notifyItemChanged(lastPosition)
                }
                notifyItemChanged(bindingAdapterPosition)
                // Called after both notifyItemChanged calls, so the highlight change is already
                // queued when the dialog reacts.
                listener?.onItemSelected(bindingAdapterPosition)
            }
        }
    }
}
