/*
 * Binds BillEntity rows into a bill list where each row has an optional day header, a category
 * icon and name, the time and remark, a signed amount, and a checkbox in edit mode. A header
 * appears only on the first row of a run of adjacent same-day bills. Its income and expense totals
 * are fetched from BillRepository in coroutines on sumScope, which are cancelled when the adapter
 * leaves its RecyclerView. check, checkAll and setEditMode send Bundle payloads, so the payload
 * overload of onBindViewHolder only swaps the checkbox icon or runs a short transition instead of
 * doing a full rebind.
 */
package com.zenvonor.miaoqian.ui.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.database.bill.BillEntity
import com.zenvonor.miaoqian.databinding.AdapterBillItemBinding
import com.zenvonor.miaoqian.repository.BillRepository
import com.zenvonor.miaoqian.repository.CategoryRepository
import ext.formatAmount
import ext.hide
import ext.show
import ext.splitAmount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import utils.DateFormatter
import utils.ViewAnimator

/**
 * 账单列表 Adapter
 * <p>
 * 每条账单由日期标题行（按天合并）+ 主体行（图标+分类+备注+金额）组成。
 * 编辑模式下会显示勾选框。
 */
class BillItemAdapter : BaseQuickAdapter<BillEntity, BillItemAdapter.VH>() {

    /** 当前是否处于编辑模式（显示复选框） */
    var editMode: Boolean = false
        /**
         * Only setEditMode changes this flag, which keeps it in step with the item checked flags
         * that method resets.
         */
        private set

    /** 合计查询所用的协程作用域，列表脱离 RecyclerView 时取消未完成的查询 */
    private val sumScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // cancelChildren stops pending queries but leaves the SupervisorJob active, so the scope
        // can still launch if the adapter is attached again.
        sumScope.coroutineContext.cancelChildren()
    }

    /**
     * The binding defaults to an inflation into parent without attaching, so callers pass only the
     * parent.
     */
    class VH(parent: ViewGroup,
             val binding: AdapterBillItemBinding = AdapterBillItemBinding.inflate(
                 LayoutInflater.from(parent.context), parent, false
             )) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: BillEntity?) {
        item ?: return
        val binding = holder.binding

        // ---- 日期标题行：如果与前一条账单同一天则隐藏 ----
        if (position == 0
            || !DateFormatter.isSameDay(item.datetime, items[position - 1].datetime)) {

            binding.lyItemHeader.show()
            binding.tvDate.text = formatDate(item.datetime)

            // 异步加载当天的收入/支出合计
            loadSum(holder, item.datetime, item.bookId)

        } else {
            binding.lyItemHeader.hide()
        }

        // ---- 分类信息 ----
        binding.tvCategoryName.text = item.categoryResourceName
        /**
         * The icon is looked up from the same category resource name that is shown as text.
         */
        binding.ivCategory.setImageResource(CategoryRepository.getResourceId(item.categoryResourceName))

        // ---- 时间 + 备注 ----
        val time = DateFormatter.format(item.datetime, "HH:mm")
        /**
         * An empty remark leaves only the time, e.g. "14:05"; otherwise the text is the time, two
         * spaces, then the remark.
         */
        if (item.remark.isEmpty()) {
            binding.tvRemark.text = time
        } else {
            binding.tvRemark.show()
            binding.tvRemark.text = "$time  ${item.remark}"
        }

        // ---- 金额：支出用 primary 色 / 收入用 text_1 色 ----
        val color1 = context.getColor(R.color.text_1)
        val primary = context.getColor(R.color.primary)

        val (integer, decimal) = splitAmount(item.amount)
        /**
         * Type 0 is shown as an expense with a minus sign in the primary color; every other type
         * value falls to the income branch with a plus sign.
         */
        if (item.type == 0) { // 支出
            binding.tvInteger.text = "-$integer"
            binding.tvDecimal.text = ".$decimal"
            binding.tvInteger.setTextColor(primary)
            binding.tvDecimal.setTextColor(primary)
        } else { // 收入
            binding.tvInteger.text = "+$integer"
            binding.tvDecimal.text = ".$decimal"
            binding.tvInteger.setTextColor(color1)
            binding.tvDecimal.setTextColor(color1)
        }

        // ---- 编辑模式 / 复选框 ----
        if (editMode) {
            binding.btCheck.show()
            toggleCheck(binding.btCheck, item.checked)
        } else {
            binding.btCheck.hide()
        }
    }
    
    /**
     * 处理 payload 局部刷新：勾选状态切换，或进入/退出编辑模式时的过渡动画
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: BillEntity?, payloads: List<Any>) {
        item ?: return
        // Without payloads the call goes through the base class to the full bind above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, item, payloads)
        } else {
            val binding = holder.binding
            // Only the first payload is read, and it must be a Bundle as sent by check, checkAll
            // or setEditMode; a "checked" key is handled before "editMode".
            val bundle = payloads[0] as Bundle
            
            if (bundle.containsKey("checked")) {
                // 仅改变勾选图标
                val isChecked = bundle.getBoolean("checked")
                toggleCheck(binding.btCheck, isChecked)
            } else if (bundle.containsKey("editMode")) {
                // 进入或退出编辑模式：使用自动过渡动画
                val transition = AutoTransition().apply { duration = 200 }
                // beginDelayedTransition animates the layout change from showing or hiding btCheck
                // inside lyContainer over 200 ms.
                TransitionManager.beginDelayedTransition(binding.lyContainer, transition)
                
                // This reads the adapter's editMode field, which setEditMode sets before
                // notifying, not the value stored in the bundle.
                if (editMode) {
                    toggleCheck(binding.btCheck, item.checked)
                    ViewAnimator.animate(context, binding.btCheck, ViewAnimator.Type.FADE_IN)
                } else {
                    binding.btCheck.hide()
                }
            }
        }
    }

    // ===================================================================================
    // 私有工具方法
    // ===================================================================================

    /**
     * 格式化日期：当年显示"MM月dd日 E"，往年显示"yyyy年MM月dd日"
     */
    private fun formatDate(timestamp: Long) =
        if (DateFormatter.isCurrentYear(timestamp)) DateFormatter.format(timestamp, "MM月dd日 E")
        else DateFormatter.format(timestamp, "yyyy年MM月dd日")

    /**
     * 异步加载当天的收入/支出合计并显示
     */
    private fun loadSum(holder: VH, datetime: Long, bookId: String) {
        // The sum is written to the holder captured at bind time, on the main dispatcher, after
        // the repository query returns, only if the holder still shows the same day.
        sumScope.launch {
            // The range covers the whole day that holds datetime, so the sum includes every bill
            // of that day in the given book.
            val start = DateFormatter.startOfDay(datetime)
            val end = DateFormatter.endOfDay(datetime)
            val sums = BillRepository.loadSumBetweenTimes(start, end, bookId)

            // The holder may have been recycled while the query ran; these checks skip the update
            // when it now has no position or shows another day.
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION || pos >= items.size
                || !DateFormatter.isSameDay(items[pos].datetime, datetime)) return@launch

            // Sums are matched by type, 0 for expense and 1 for income; a type with no row shows
            // "0.0" from the fallback's toString.
            val expense = sums.firstOrNull { it.type == 0 }
            val income = sums.firstOrNull { it.type == 1 }

            holder.binding.tvSumIncome.text =
                (income?.let { formatAmount(it.amount, "#,##0.00") } ?: 0.0).toString()
            holder.binding.tvSumExpense.text =
                (expense?.let { formatAmount(it.amount, "#,##0.00") } ?: 0.0).toString()
        }
    }

    /**
     * 切换复选框图标
     */
    private fun toggleCheck(view: ImageView, checked: Boolean) {
        if (checked) {
            view.setImageResource(R.mipmap.iv_check)
        } else {
            view.setImageResource(R.mipmap.iv_uncheck_2)
        }
    }

    /**
     * 更改单项选中状态，通过 payload 局部刷新
     */
    fun check(position: Int, value: Boolean){
        // Only the icon is refreshed; item.checked is not changed here, so a later full bind uses
        // whatever the item holds.
        val bundle = Bundle()
        bundle.putBoolean("checked", value)
        notifyItemChanged(position, bundle)
    }

    /**
     * 全选 / 全不选
     */
    fun checkAll(checked: Boolean) {
        // The flags are set before notifying so the payload bind and any later full bind show the
        // same state.
        for (item in items) { item.checked = checked }
        val bundle = Bundle()
        bundle.putBoolean("checked", checked)
        notifyItemRangeChanged(0, items.size, bundle)
    }

    /**
     * 切换编辑模式（显示/隐藏复选框）
     * @param index 进入编辑模式时自动选中的条目索引
     */
    fun setEditMode(isEditMode: Boolean, index: Int? = null) {
        this.editMode = isEditMode

        if (isEditMode) {
            // Entering edit mode checks only the item at index, if one is given, and leaves the
            // others as they were; leaving edit mode clears every item.
            index?.let { items[it].checked = true }
        } else {
            for (item in items) item.checked = false
        }
        
        // 带 payload 刷新，在 onBindViewHolder 中触发 TransitionManager 的过渡动画
        val bundle = Bundle()
        bundle.putBoolean("editMode", isEditMode)
        // The whole range is notified so every bound row runs the transition.
        notifyItemRangeChanged(0, items.size, bundle)
    }
}
