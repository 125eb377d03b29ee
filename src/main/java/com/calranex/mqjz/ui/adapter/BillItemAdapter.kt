/*
 * Renders bill records as list rows showing category, time, remark, source label, amount and
 * badges, with a date header on the first row of each day. The header's day totals are loaded in a
 * coroutine stored on the holder, and each header bind cancels the previous load. Small updates
 * arrive as Bundle payloads keyed "checked", "editMode", "sum" or "reimburse". check, checkAll and
 * setEditMode change the items' checked flags and then notify with such a payload. setAccountId
 * and setViewType only set fields, so they take effect on the next bind.
 */
package com.calranex.mqjz.ui.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.calranex.base.extensions.dpToPx
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.base.util.AnimationUtil
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.AdapterBillItemBinding
import com.calranex.mqjz.manager.ImageManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.bill.BillDetailActivity
import com.calranex.mqjz.ui.bill.BillRefundDetailActivity
import com.calranex.mqjz.ui.bill.BillReimburseDetailActivity
import com.calranex.mqjz.util.CustomUtil
import com.calranex.mqjz.util.toPrice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlin.math.abs

class BillItemAdapter :
    BaseQuickAdapter<BillEntity, BillItemAdapter.VH>() {

    // 非空时按账户查询收支
    private var mAccountId: String? = null
    /**
     * In a full bind, this decides whether the check button shows; in an "editMode" payload bind,
     * it picks between showing and hiding the button.
     */
    private var mIsEditMode = false
    /**
     * Only the value 3 is tested: it skips the totals load in a full bind, but a "sum" payload
     * still loads them.
     */
    private var mViewType: Int = 2

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The binding is inflated by default from the parent's context with attachToRoot false,
     * because RecyclerView attaches the row itself.
     */
    class VH(
        parent: ViewGroup, val binding: AdapterBillItemBinding =
            AdapterBillItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the running day-totals coroutine so a later bind of this holder can cancel it.
         */
        var loadJob: Job? = null
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: BillEntity?) {
        // With a null item nothing is rebound, so the row keeps its previous content.
        item ?: return

        val binding = holder.binding
        // The header shows only when this row's day differs from the previous row's. For example,
        // a 09:00 and an 18:00 bill on one day, adjacent in items, show one header. A pending load
        // is cancelled here so it cannot fill a hidden header.
        if (position != 0 && DateTimeUtil.isSameDay(item.datetime, items[position - 1].datetime)) {
            holder.loadJob?.cancel()
            binding.lyItemHeader.hideView()
        } else {
            binding.tvDate.text = formatDate(item.datetime)
            binding.lyItemHeader.showView()
            if (mViewType != 3) {
                loadExpenseAndIncome(holder, item.datetime, item.bookId)
            }
        }

        // The category is looked up on every bind; with no match, the row falls back to a fixed
        // name and icon, and the photo branch is skipped.
        val categoryEntity = CategoryRepository.loadById(item.categoryId)
        if (categoryEntity == null) {
            binding.tvCategoryName.text = "其它"
            binding.ivCategory.setImageResource(R.mipmap.c_qita)
        } else {
            // 设置账单类型 xxx类型 / 报销 / 退款
            if (item.reimburseOriginBillId.isEmpty()) {
                binding.tvCategoryName.text = categoryEntity.name
            } else if (item.isRefund == 1) {
                binding.tvCategoryName.text = "退款"
            } else {
                binding.tvCategoryName.text = "报销"
            }

            // The first photo replaces the category icon. Tint and padding are reset because the
            // same ImageView shows tinted, padded category icons in the other branch on recycled
            // rows. The category then moves to the small corner icon.
            if (item.images.isNotEmpty() && SpManager.isEnableBillImage) {
                val imagePath = item.images.first()
                binding.ivCategory.imageTintList = null
                binding.ivCategory.setPadding(0, 0, 0, 0)
                ImageManager.loadIntoView(context, imagePath, binding.ivCategory, requestOptions)

                binding.ivSmallCategory.showView()
                CustomUtil.setCategoryIconView(binding.ivSmallCategory, categoryEntity, 4.dpToPx())
            } else {
                binding.ivSmallCategory.hideView()
                CustomUtil.setCategoryIconView(binding.ivCategory, categoryEntity)
            }
        }

        // 设置时间
        val time = DateTimeUtil.formatDate(item.datetime, "HH:mm")
        binding.tvDatetime.text = time
        // 设置备注
        if (item.remark.isEmpty()) {
            // A remark-less bill whose categoryId is "手续费" describes the transfer as source
            // account name, "转到", then target account name.
            if (item.categoryId == "手续费") {
                binding.tvRemark.showView()
                binding.tvRemark.text =
                    "${AccountRepository.loadById(item.accountId)?.name} 转到 ${
                        AccountRepository.loadById(
                            item.transferAccountId!!
                        )?.name
                    }"
            } else {
                binding.tvRemark.hideView()
            }
        } else {
            binding.tvRemark.showView()
            binding.tvRemark.text = item.remark
        }

        // In account mode, the label shows the book name, or for a bookless transfer the direction
        // text. Otherwise it shows the bill's account name.
        if (mAccountId != null) {
            if (item.bookId.isNotEmpty()) {
                binding.tvFromName.showView()
                binding.tvFromName.text = BookRepository.loadById(item.bookId)?.name
            } else if (item.transferAccountId != null) {
                binding.tvFromName.showView()
                val transferAccountName =
                    AccountRepository.loadById(item.transferAccountId!!)?.name
                if (transferAccountName.isNullOrEmpty()) {
                    // An unknown account leaves the label empty, as does any category other
                    // than 转入 or 转出.
                    binding.tvFromName.text = ""
                } else {
                    // For example, categoryId "转入" with a transfer account named Cash gives
                    // "从Cash转入".
                    if (item.categoryId == "转入") {
                        binding.tvFromName.text = "从${transferAccountName}转入"
                    } else if (item.categoryId == "转出") {
                        binding.tvFromName.text = "转出到${transferAccountName}"
                    } else {
                        binding.tvFromName.text = ""
                    }
                }
            } else {
                binding.tvFromName.hideView()
            }
        } else {
            if (item.accountId.isNotEmpty()) {
                binding.tvFromName.showView()
                binding.tvFromName.text = AccountRepository.loadById(item.accountId)?.name
            } else {
                binding.tvFromName.hideView()
            }
        }

        CustomUtil.setReimburseTextView(context, binding.tvReimburse, item)
        CustomUtil.setOriginAmountTextView(binding.tvOriginAmount, item)
        // The exclude marker also shows for any bill that belongs to no book.
        if (item.isExclude == 1 || item.bookId.isEmpty()) {
            binding.tvIsExclude.showView()
        } else {
            binding.tvIsExclude.hideView()
        }
        CustomUtil.setCouponTextView(context, binding.tvCoupon, item)
        CustomUtil.setRefundTextView(context, binding.tvRefund, item)
        CustomUtil.setAmountView(binding.tvAmount, CustomUtil.billExpenseAmount(item))

        // Outside edit mode, the button is hidden but item.checked is left as it is.
        if (mIsEditMode) {
            binding.btCheck.showView()
            toggleCheck(binding.btCheck, item)
        } else {
            binding.btCheck.hideView()
        }
    }

    /**
     * Partial bind that updates only the part named by the payload key.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: BillEntity?, payloads: List<Any>) {
        item ?: return

        // With no payload, the call goes to the base class for an ordinary bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, item, payloads)
            return
        }

        val binding = holder.binding
        // Only the first payload is read and it must be a Bundle. Keys are tested in order, so one
        // payload applies a single update.
        val bundle = payloads[0] as Bundle

        if (bundle.containsKey("checked")) {
            toggleCheck(binding.btCheck, item)
        } else if (bundle.containsKey("editMode")) {
            // Rows animate over 200 ms as the check button appears or disappears inside the
            // container.
            val transition = AutoTransition().apply { setDuration(200) }
            TransitionManager.beginDelayedTransition(binding.lyContainer, transition)

            if (mIsEditMode) {
                toggleCheck(binding.btCheck, item)
                AnimationUtil.startAnimation(context, binding.btCheck, AnimationUtil.AnimationType.FADE_IN)
            } else {
                binding.btCheck.hideView()
            }
        } else if (bundle.containsKey("sum")) {
            // Forces the header visible and reloads totals, ignoring both the same-day check and
            // mViewType.
            binding.lyItemHeader.showView()
            binding.tvDate.text = formatDate(item.datetime)
            loadExpenseAndIncome(holder, item.datetime, item.bookId)
        } else if (bundle.containsKey("reimburse")) {
            CustomUtil.setReimburseTextView(context, binding.tvReimburse, item)
        }
    }

    /**
     * Dates where DateTimeUtil.isThisYear is true drop the year and show the weekday; others show the full
     * year.
     */
    private fun formatDate(timestamp: Long): String =
        if (DateTimeUtil.isThisYear(timestamp)) {
            DateTimeUtil.formatDate(timestamp, "MM月dd日 E")
        } else {
            DateTimeUtil.formatDate(timestamp, "yyyy年MM月dd日")
        }

    /**
     * Center-crops bill photos, then rounds their corners by 4 dp.
     */
    private val requestOptions = RequestOptions().transform(
        CenterCrop(),
        RoundedCorners(4.dpToPx())
    )

    private fun loadExpenseAndIncome(holder: VH, datetime: Long, bookId: String) {
        // Each header bind cancels the holder's previous load, so totals only land on the row
        // that requested them.
        holder.loadJob?.cancel()
        holder.loadJob = CoroutineScope(Dispatchers.Main).launch {
            // The totals cover the whole day of datetime, from its start to its end.
            val startTime = DateTimeUtil.startOfDay(datetime)
            val endTime = DateTimeUtil.endOfDay(datetime)

            // Without an account id, totals are summed per book; with one, they are summed per
            // account and bookId is ignored.
            val (expense, income) = if (mAccountId == null) {
                BillRepository.loadExpenseAndIncomeBetweenTimes(startTime, endTime, bookId)
            } else {
                BillRepository.loadExpenseAndIncomeByAccountIdBetweenTimes(startTime, endTime, mAccountId!!)
            }
            // Both sums are shown without sign, so an expense amount of -35.5 is formatted from
            // 35.5.
            holder.binding.tvSumExpense.text = "支出 ${abs(expense.amount).toPrice()}"
            holder.binding.tvSumIncome.text = "收入 ${abs(income.amount).toPrice()}"
        }
    }

    /**
     * The icon has three states, and checked wins over disabled: checked, disabled-unchecked
     * (iv_uncheck), or selectable-unchecked (iv_uncheck_2).
     */
    private fun toggleCheck(view: ImageView, item: BillEntity) {
        when {
            item.checked -> view.setImageResource(R.mipmap.iv_check)
            item.getDisable() -> view.setImageResource(R.mipmap.iv_uncheck)
            else -> view.setImageResource(R.mipmap.iv_uncheck_2)
        }
    }

    /**
     * Disabled rows ignore taps. Otherwise the flag flips and only this row's icon is redrawn
     * through the "checked" payload.
     */
    fun check(position: Int) {
        val item = items[position]
        if (item.getDisable()) return

        item.checked = !item.checked
        notifyItemChanged(position, Bundle().apply { putBoolean("checked", item.checked) })
    }

    /**
     * Disabled items keep their flag, yet every row is notified so each redraws its own icon.
     */
    fun checkAll(checked: Boolean) {
        items.forEach {
            if (!it.getDisable()) {
                it.checked = checked
            }
        }
        notifyItemRangeChanged(0, items.size, Bundle().apply { putBoolean("checked", checked) })
    }

    /**
     * There is no notify here, so call this before the rows are bound for the label and totals to
     * use account mode.
     */
    fun setAccountId(accountId: String) {
        mAccountId = accountId
    }

    /**
     * Entering edit mode with an index pre-checks that row unless it is disabled. Leaving clears
     * the checked flag on every item, disabled ones included. Every row then gets the "editMode"
     * payload.
     */
    fun setEditMode(isEditMode: Boolean, index: Int? = null) {
        mIsEditMode = isEditMode
        if (isEditMode) {
            if (index != null) {
                items[index].also {
                    if (!it.getDisable()) {
                        it.checked = true
                    }
                }
            }
        } else {
            items.forEach { it.checked = false }
        }

        notifyItemRangeChanged(0, items.size, Bundle().apply { putBoolean("editMode", isEditMode) })
    }

    /**
     * Stored without a notify, so only later full binds see the change.
     */
    fun setViewType(viewType: Int) {
        mViewType = viewType
    }

    /**
     * The detail screen is picked with the same rule as the row's label: ordinary, refund
     * (isRefund 1), or reimbursement.
     */
    fun toDetail(item: BillEntity) {
        if(item.reimburseOriginBillId.isEmpty()) {
            BillDetailActivity.actionStart(context, item.id)
        } else if(item.isRefund == 1) {
            BillRefundDetailActivity.actionStart(context, item.id)
        } else {
            BillReimburseDetailActivity.actionStart(context, item.id)
        }
    }
}
