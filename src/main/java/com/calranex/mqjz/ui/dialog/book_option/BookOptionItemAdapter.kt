/*
 * Shows books as a list of cards and tracks one selected position, which is drawn with an active
 * background and white name text. A tap on a row calls select with the holder's current adapter
 * position. select records that position, refreshes the old and new rows so only one looks active,
 * and then tells the listener. Rows read their data from the list given at construction, which the
 * adapter never changes.
 */
package com.calranex.mqjz.ui.dialog.book_option

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calranex.mqjz.R
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.manager.AppManager

class BookOptionItemAdapter(private val list: List<BookEntity>) :
    RecyclerView.Adapter<BookOptionItemAdapter.MyViewHolder>() {

    /**
     * Null until the first selection, so no row is highlighted at first.
     */
    private var selectedPosition: Int? = null

    private var mListener: Listener? = null

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvStartDay: TextView = itemView.findViewById(R.id.tv_start_day)
        val container: LinearLayout = itemView.findViewById(R.id.container)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            select(bindingAdapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_book_option_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val entity = list[position]
        holder.tvName.text = entity.name
        // A book with no start day shows 1 as its month start day.
        holder.tvStartDay.text = "月起始日：${entity.startDay ?: 1} 号"
        val resourceId = BookRepository.getResourceId(entity.resourceName)
        holder.ivIcon.setImageResource(resourceId)
        // Every bind sets both the background and the text color, so a recycled view that was
        // active is reset when it shows an unselected book.
        if (selectedPosition == null || selectedPosition != position) {
            holder.container.setBackgroundResource(R.drawable.account_option_item_bg)
            holder.tvName.setTextColor(
                ContextCompat.getColor(
                    AppManager.context,
                    R.color.text_1
                )
            )
        } else {
            holder.container.setBackgroundResource(R.drawable.account_option_item_active_bg)
            holder.tvName.setTextColor(
                ContextCompat.getColor(
                    AppManager.context,
                    R.color.white
                )
            )
        }
    }

    override fun getItemCount() = list.size

    fun select(position: Int) {
        // A repeat tap on the row that is already selected returns early, so the listener is not
        // called again. For example, tapping row 2 twice reports 2 only once.
        if (selectedPosition != null && selectedPosition == position) return
        val temp = selectedPosition
        selectedPosition = position
        // Redraws the previously selected row, if there is one, so it loses its active look. For
        // example, moving from 1 to 3 refreshes rows 1 and 3.
        temp?.apply {
            notifyItemChanged(this)
        }
        notifyItemChanged(position)
        mListener?.onItemSelected(position)
    }

    interface Listener {
        fun onItemSelected(position: Int)
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }
}
