/*
 * Lists bill images grouped by day. Each row shows the date and the day's expense and income
 * totals, and holds its own nested BillImageItemAdapter for that day's images. Tapping an image
 * opens a PictureSelector preview of the whole day's list at the tapped position. A long press in
 * the preview asks through a ConfirmDialog before ImageManager downloads the image. Paths flow
 * from item.imageList into the nested adapter and, after ImageManager.resolveImagePath, into
 * LocalMedia objects for the preview.
 */
package com.calranex.mqjz.ui.bill.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.AdapterBillImageListItemBinding
import com.calranex.mqjz.manager.ImageManager
import com.calranex.mqjz.model.BillImageListItemModel
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.ui.widget.photo_selector.GlideEngine
import com.calranex.mqjz.ui.widget.photo_selector.PhotoSelectorUtil
import com.calranex.mqjz.util.toPrice
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import kotlin.math.abs

class BillImageListItemAdapter : BaseQuickAdapter<BillImageListItemModel, BillImageListItemAdapter.VH>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, position: Int, item: BillImageListItemModel?) {
        if (item == null) return

        val binding = holder.binding
        val adapter = holder.adapter

        // The listener is set again on each bind so it captures the current item. The position it
        // receives is the index in the nested list, which matches the preview list because both
        // keep imageList order.
        adapter.setOnItemClickListener { _, _, position ->
            val list = item.imageList.map { it.image }
            previewImage(binding.root.context, list, position)
        }

        // The totals below use abs, so a negative expense sum still shows as a positive figure,
        // with the label giving its direction.
        binding.tvDate.text = item.datetime
        // 本日支出总金额
        binding.tvSumExpense.text = "支出 ${abs(item.sumExpense.amount).toPrice()}"
        // 本日收入总金额
        binding.tvSumIncome.text = "收入 ${abs(item.sumIncome.amount).toPrice()}"

        initData(item, binding, adapter)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * An empty imageList skips submitList, leaving the nested adapter's current contents in place.
     */
    private fun initData(item: BillImageListItemModel, binding: AdapterBillImageListItemBinding, adapter: BillImageItemAdapter) {
        // 设置数据
        if (item.imageList.isNotEmpty()) {
            val imageList = item.imageList
            val imageDatas: MutableList<String> = ArrayList()
            for (model in imageList) {
                imageDatas.add(model.image)
            }
            adapter.submitList(imageDatas)
        }
    }

    private fun previewImage(context: Context, paths: List<String>, position: Int) {
        // Each stored path is resolved by ImageManager before it is wrapped as LocalMedia, so the
        // preview receives the resolved location.
        val selectList = paths.map { LocalMedia.generateLocalMedia(context, ImageManager.resolveImagePath(it)) }

        PictureSelector.create(context).openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PhotoSelectorUtil.createSelectorStyle(context))
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                // Deleting from the preview has no effect on the bill's images.
                override fun onPreviewDelete(position: Int) {}

                // Returns true when the save dialog is shown, marking the long press as handled. A
                // null context or media returns false and saves nothing.
                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    Log.d("onLongPressDownload", "onLongPressDownload," + media?.path)
                    if (context != null && media != null) {
                        saveImage(context, media)
                        return true
                    }
                    return false
                }
            })
            .startActivityPreview(position, false, ArrayList(selectList))
    }

    private fun saveImage(context: Context, media: LocalMedia) {
        // Wraps the given context in the Theme_MiaoQian_Default style, so the dialog uses that
        // theme whatever context the preview passes in.
        val dialog = ConfirmDialog(ContextThemeWrapper(context, R.style.Theme_MiaoQian_Default))
        dialog.title = "提示"
        dialog.content = "是否保存图片至手机？"
        dialog.confirm = "确定"
        dialog.setListener(object : ConfirmDialog.Listener {
            override fun onConfirm() {
                Log.d("onLongPressDownload", "开始保存图片")
                // A media item without a path is skipped without any message.
                media.path?.let { ImageManager.downloadImage(context, it) }
            }

            override fun onCancel() {}
        })
        // build() is called after the fields and listener are set and before show().
        dialog.build()
        dialog.show()
    }

    /**
     * Each holder owns one nested adapter. It is attached to the holder's RecyclerView once in
     * init and reused across binds.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterBillImageListItemBinding = AdapterBillImageListItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false),
        val adapter: BillImageItemAdapter = BillImageItemAdapter()
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.recycler.adapter = adapter
        }
    }
}
