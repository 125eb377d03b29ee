/*
 * Backs a row of navigation items in which the selected item is drawn wider, with a background and
 * margins, and the others are narrow and plain. selectedPosition, the only selection state, starts
 * at defaultPosition. A click updates it, rebinds both the old and the new item, then reports the
 * new position to the optional Listener. The listener is set through setListener after
 * construction; clicks made before that are not reported.
 */
package com.calranex.mqjz.ui.main.nav_item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calranex.base.extensions.dpToPx
import com.calranex.mqjz.R

class NavItemAdapter(
    val context: Context,
    private val data: List<NavItemModel>,
    defaultPosition: Int = 0

) : RecyclerView.Adapter<NavItemAdapter.MyViewHolder>() {

    interface Listener {
        fun onItemSelected(position: Int)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val layoutWrap: LinearLayout
        val ivImage: ImageView
        val tvText: TextView

        init {
            layoutWrap = itemView.findViewById(R.id.layout_wrap)
            ivImage = itemView.findViewById(R.id.iv_image)
            tvText = itemView.findViewById(R.id.tv_text)
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Clicking the item that is already selected does nothing and does not notify the
            // listener.
            if (selectedPosition == bindingAdapterPosition) return
            val lastChangePos = selectedPosition
            selectedPosition = bindingAdapterPosition
            // Both the previously and the newly selected rows are rebound, so their width,
            // background and margins switch over.
            notifyItemChanged(lastChangePos)
            notifyItemChanged(selectedPosition)
            listener?.onItemSelected(selectedPosition)
        }
    }

    private var selectedPosition: Int = defaultPosition
    private var listener: Listener? = null


    override fun onBindViewHolder(vh: MyViewHolder, position: Int) {
        val model = data[position]
        vh.tvText.text = model.label
        val leftRightMargin = 8.dpToPx()
        val width0 = 107.dpToPx() // 选中后的宽度
        val width1 = 60.dpToPx() // 未选中的宽度

        // Fresh LayoutParams are built on every bind, so a recycled view never keeps the width or
        // margins of its previous position.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        if (position == selectedPosition) {
            layoutParams.width = width0

            vh.layoutWrap.setBackgroundResource(R.drawable.nav_item_bg)
            vh.ivImage.setImageResource(model.iconResource)

            // The first item gets only a right margin and the last only a left margin; middle
            // items split 8dp into 4dp on each side. With a single item, position 0 takes the
            // first branch.
            if (position == 0) {
                layoutParams.setMargins(0, 0, leftRightMargin, 0)
            } else if (position == data.size - 1) {
                layoutParams.setMargins(leftRightMargin, 0, 0, 0)
            } else {
                val halfMargin = leftRightMargin / 2
                layoutParams.setMargins(halfMargin, 0, halfMargin, 0)
            }
        } else {
            layoutParams.setMargins(0, 0, 0, 0)
            layoutParams.width = width1
            vh.layoutWrap.setBackground(null)
            vh.ivImage.setImageResource(model.iconResource)
        }

        vh.layoutWrap.layoutParams = layoutParams

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_nav_item, parent, false)
        )
    }


    override fun getItemCount(): Int {
        return data.size
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }


}
