/*
 * A report row view that shows one category's icon, name, amount and share of a total, then
 * compares that amount with the category's sum over a given time range. The difference is shown in
 * red when the amount is higher and in green otherwise.
 */
package com.calranex.mqjz.ui.report

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.calranex.base.extensions.formatPercent
import com.calranex.mqjz.R
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.databinding.ViewReportCategoryItemBinding
import com.calranex.mqjz.util.CustomUtil
import com.calranex.mqjz.util.toNumberPrice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs

class ReportCategoryItem @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
	/**
	 * Inflated with attach set to true, so the row layout becomes this FrameLayout's child.
	 */
	private val binding = ViewReportCategoryItemBinding.inflate(LayoutInflater.from(context), this, true)
	
	fun initData(
		startTime: Long,
		endTime: Long,
		totalAmount: Double,
		category: CategoryEntity?,
		amount: Double,
	) {
		category?.let {
			CustomUtil.setCategoryIconView(binding.ivCategory, it)
			// A billType of 0 gets the expense label, and any other value gets the income label.
			binding.tvCategoryPercentLabel.text = if (category.billType == 0) "  占支出的 " else "  占收入的 "
			// The category sum is loaded on the repository's IO dispatcher and shown on Main.
			// runCatching swallows any failure, so tvIncreasePercent then keeps its previous text
			// and color.
			CoroutineScope(Dispatchers.Main).launch {
				runCatching {
					// abs compares magnitudes, so a stored sum of -30 against an amount of 50
					// shows a difference of 20 in red.
					val lastIncomeAmount = abs(
						BillRepository.loadCategorySum(startTime, endTime, category.id).amount
					)
					if (amount > lastIncomeAmount) {
						if (lastIncomeAmount == 0.0) {
							binding.tvIncreasePercent.text = "+ ${amount.toNumberPrice()}"
						} else {
							binding.tvIncreasePercent.text = "+${(amount - lastIncomeAmount).toNumberPrice()}"
						}
						binding.tvIncreasePercent.setTextColor(ContextCompat.getColor(context, R.color.red))
					} else binding.tvIncreasePercent.apply {
						text = "${(amount - lastIncomeAmount).toNumberPrice()}"
						setTextColor(ContextCompat.getColor(this@ReportCategoryItem.context, R.color.green))
					}
				}
			}
		}
		
		// These lines set the name, amount and share at once, before the sum loads, and they run
		// even when category is null.
		binding.tvCategoryName.text = category?.name
		binding.tvCategoryAmount.text = amount.toNumberPrice()
		binding.tvCategoryPercent.text = amount.formatPercent(totalAmount)
	}
}
