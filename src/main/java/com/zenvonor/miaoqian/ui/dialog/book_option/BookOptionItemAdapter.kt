/*
 * Binds book rows for the picker with single selection. onBindViewHolder sets the icon and name,
 * then styles each row by whether its position equals selectedPosition. A tap in
 * MyViewHolder.onClick updates selectedPosition, rebinds the old and new rows, and reports the
 * position to the Listener. It uses the same background drawables as the account picker's adapter.
 * Unlike that adapter, it shows no amount.
 */
package com.zenvonor.miaoqian.ui.dialog.book_option

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.database.book.BookEntity
import com.zenvonor.miaoqian.manager.AppManager
import com.zenvonor.miaoqian.repository.BookRepository

class BookOptionItemAdapter(private val list: List<BookEntity>) : RecyclerView.Adapter<BookOptionItemAdapter.MyViewHolder>() {

    interface Listener {
        fun onItemSelected(position: Int)
    }

    /**
     * An index into list; it stays null until the first tap.
     */
    private var selectedPosition: Int? = null
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]

        holder.tvName.text = item.name
        // BookRepository maps the entity's resource name to the drawable id for the icon.
        val id = BookRepository.getResourceId(item.resourceName)
        holder.ivIcon.setImageResource(id)


        // Each branch sets both the background and the name colour, so a recycled holder is always
        // fully restyled.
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
            .inflate(R.layout.adapter_book_option_item, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val container: LinearLayout = itemView.findViewById(R.id.container)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // A repeat tap on the selected row is ignored: there is no rebind and no callback.
            if (selectedPosition == null || selectedPosition != bindingAdapterPosition) {
                val lastPosition = selectedPosition
                selectedPosition = bindingAdapterPosition
                // Null on the first pick, so only the tapped row is refreshed then. After that,
                // for example, going from row 1 to row 3 rebinds both rows and reports 3.
                if (lastPosition != null) {
                    notifyItemChanged(lastPosition)
                }
                notifyItemChanged(bindingAdapterPosition)
                listener?.onItemSelected(bindingAdapterPosition)
            }
        }
    }
}
