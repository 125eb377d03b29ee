/*
 * Binds each export record to a row showing its file name and its last-modified time. The row's
 * view binding is created through a default constructor parameter of the view holder.
 */
package com.calranex.mqjz.ui.bill_export.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.databinding.AdapterExportRecordItemBinding

class ExportRecordItemAdapter :
    BaseQuickAdapter<ExportRecordModel, ExportRecordItemAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: ExportRecordModel?) {
        val binding = holder.binding
        // A null item returns early, so the recycled row keeps whatever text it showed before.
        val model = item ?: return
        binding.tvName.text = model.filename
        // The millisecond timestamp is formatted with the pattern yyyy-MM-dd HH:mm and placed
        // after a fixed label prefix.
        val s = "创建时间：${
            DateTimeUtil.formatDate(
                model.lastModified,
                "yyyy-MM-dd HH:mm"
            )
        }"
        binding.tvLastModified.text = s
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The binding is inflated against the parent without attaching, because RecyclerView attaches
     * item views itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterExportRecordItemBinding = AdapterExportRecordItemBinding.inflate(
            LayoutInflater.from(parent.context)
        , parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
