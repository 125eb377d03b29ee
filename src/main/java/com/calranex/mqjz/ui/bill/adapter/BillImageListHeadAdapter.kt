/*
 * Supplies one fixed header view for the bill image list, inflated from a layout resource; the
 * String item is never read.
 */
package com.calranex.mqjz.ui.bill.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.calranex.mqjz.R

class BillImageListHeadAdapter : BaseSingleItemAdapter<String, BillImageListHeadAdapter.VH>() {

    /**
     * Nothing is bound, so the header looks the same whatever item is set.
     */
    override fun onBindViewHolder(holder: VH, item: String?) {

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_bill_image_list_head, parent, false)
        return VH(view)
    }

    class VH(view: View) : RecyclerView.ViewHolder(view)
}
