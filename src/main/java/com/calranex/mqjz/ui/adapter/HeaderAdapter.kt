/*
 * Supplies a single header row for a RecyclerView: onCreateViewHolder inflates adapter_header, and
 * onBindViewHolder resizes its ShadowLayout. The bound String item is never read, so the header
 * looks the same whatever item is set.
 */
package com.calranex.mqjz.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseSingleItemAdapter
import com.calranex.base.extensions.dpToPx
import com.calranex.base.util.ViewUtil
import com.calranex.mqjz.R
import com.lihang.ShadowLayout

class HeaderAdapter : BaseSingleItemAdapter<String, HeaderAdapter.VH>() {
    class VH(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: VH, item: String?) {
        val shadowLayout = holder.itemView.findViewById<ShadowLayout>(R.id.mShadowLayout)
        val shadowLayoutLayoutParams = shadowLayout.layoutParams
        /**
         * Sets the width to the first value from getScreenSize plus 52 dp, so the layout is wider
         * than that reported width. This runs again on every bind.
         */
        shadowLayoutLayoutParams.width =
            ViewUtil.getScreenSize(context).first + 52.dpToPx()
        shadowLayout.layoutParams = shadowLayoutLayoutParams
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        // Passing false inflates with the parent's layout params but leaves attaching the view to
        // RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_header, parent, false)
        return  VH(view)
    }
}
