/*
 * Binds subscription price options into a list with a single selected entry whose text colours and
 * background differ from the others. The selected index starts at 0, so the first item is
 * highlighted before any call to select. Calling select updates that index and rebinds only the
 * old and new rows, and onBindViewHolder compares each position against it to choose between the
 * two styles.
 */
package com.zenvonor.miaoqian.ui.subscription

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.databinding.AdapterPriceItemBinding

/*
 * @Description 会员价格
 */
class PriceItemAdapter : BaseQuickAdapter<VipPriceModel, PriceItemAdapter.VH>() {

    //选中的位置
    private var mPosition: Int = 0

    override fun onBindViewHolder(holder: VH, position: Int, item: VipPriceModel?) {
        // Null items are skipped, so a recycled row bound to null keeps whatever it last showed.
        if (item == null) return

        val binding = holder.binding
        binding.tvPriceName.text = item.name
        binding.tvPriceContent.text = item.content
        binding.tvPriceValue.text = item.price
        binding.tvPriceOriginal.let {
            val spannableString = SpannableString(item.originalPrice)
            // The strikethrough covers the whole original price string. For an empty string the
            // span has zero length, so nothing is drawn.
            spannableString.setSpan(StrikethroughSpan(), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.text = spannableString
        }

        // Both branches set every styled view because rows are recycled. Leaving one out would
        // carry the selected look over into an unselected row, or the reverse.
        if (mPosition == position) {
            binding.tvPriceName.setTextColor(ContextCompat.getColor(context, R.color.text_1))
            binding.tvPriceUnit.setTextColor(ContextCompat.getColor(context, R.color.primary))
            binding.tvPriceValue.setTextColor(ContextCompat.getColor(context, R.color.primary))
            binding.lyPriceContainer.setBackgroundResource(R.drawable.vip_price_selected_bg)

        } else {
            binding.tvPriceName.setTextColor(ContextCompat.getColor(context, R.color.text_3))
            binding.tvPriceUnit.setTextColor(ContextCompat.getColor(context, R.color.text_1))
            binding.tvPriceValue.setTextColor(ContextCompat.getColor(context, R.color.text_1))
            binding.lyPriceContainer.setBackgroundResource(R.color.white)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * 选择
     * @param position 位置
     */
    fun select(position: Int) {
        // Keeping the old index lets both rows be refreshed. For example, moving from 0 to 2
        // rebinds row 0 in the plain style and row 2 in the selected style. Selecting the current
        // row simply rebinds it twice.
        val lastPosition = mPosition
        mPosition = position

        //刷新
        notifyItemChanged(lastPosition)
        notifyItemChanged(mPosition)
    }

    /**
     * The binding is inflated with attachToRoot set to false because RecyclerView attaches the
     * item view to the parent itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterPriceItemBinding = AdapterPriceItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

}
