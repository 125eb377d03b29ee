/*
 * Renders one bill row with an optional date header, a category label and icon, a remark and an
 * amount. setData sets the visibility of the header and the remark in both branches. The caller
 * decides through isShowHeader whether this row opens a date group. The category is looked up by
 * id in CategoryRepository. A missing category falls back to a fixed label and icon, and then
 * neither the reimbursement label nor the bill image is used.
 */
package com.calranex.mqjz.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.calranex.base.extensions.dpToPx
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.WidgetShareBillItemBinding
import com.calranex.mqjz.manager.ImageManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.util.CustomUtil

class ShareBillItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: WidgetShareBillItemBinding = WidgetShareBillItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(isShowHeader: Boolean, item: BillEntity) {
        if (isShowHeader) {
            binding.tvDate.text = formatDate(item.datetime)
            binding.lyItemHeader.showView()
        }
        else {
            binding.lyItemHeader.hideView()
        }

        val entity = CategoryRepository.loadById(item.categoryId)
        if(entity == null) {
            binding.tvCategoryName.text = "其它"
            binding.ivCategory.setImageResource(R.mipmap.c_qita)
        }
        else {

            // A non-empty reimburseOriginBillId replaces the category name with a fixed label,
            // while the icon still follows the rules below.
            if (item.reimburseOriginBillId.isEmpty()) {
                binding.tvCategoryName.text = entity.name
            }
            else {
                binding.tvCategoryName.text = "报销"
            }
            // The first attached image takes the icon's place only when bill images are enabled in
            // SpManager. It is center-cropped with corners rounded by 6 dp converted to pixels.
            // Otherwise the icon comes from the category entity.
            if (item.images.isNotEmpty() && SpManager.isEnableBillImage) {
                val url = item.images.first()
                val options = RequestOptions().transform(CenterCrop(), RoundedCorners(6.dpToPx()))
                ImageManager.loadIntoView(context, url, binding.ivCategory, options)
            } else {
                CustomUtil.setCategoryIconView(binding.ivCategory, entity)
            }
        }

        // The remark view is hidden for an empty remark and shown with the text otherwise.
        if (item.remark.isEmpty()) {
            binding.tvRemark.hideView()
        }
        else {
            binding.tvRemark.showView()
            binding.tvRemark.text = item.remark
        }
        CustomUtil.setAmountView(binding.tvAmount, item.amount)
    }

    private fun formatDate(timestamp: Long): String {
        // The two patterns differ: one with month, day and weekday, the other with year, month and
        // day, chosen by DateTimeUtil.isThisYear.
        return if (DateTimeUtil.isThisYear(timestamp)) {
            DateTimeUtil.formatDate(timestamp, "MM月dd日 E")
        } else {
            DateTimeUtil.formatDate(timestamp, "yyyy年MM月dd日")
        }
    }
}
