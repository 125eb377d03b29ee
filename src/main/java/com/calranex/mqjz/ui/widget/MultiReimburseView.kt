/*
 * A bottom bar for reimbursing several bill rows at once, tracking how many are checked in an
 * attached BillItemAdapter. touchAdapter stores the adapter, recounts checked rows whenever ranges
 * change or are removed, and sends bt_check taps to the adapter's check. The reimburse button
 * shows a tip while the count is zero and otherwise calls Listener.onReimburseAll, leaving the
 * work to the listener.
 */
package com.calranex.mqjz.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.AnimationUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.ViewMultiReimburseBinding
import com.calranex.mqjz.ui.adapter.BillItemAdapter
import com.calranex.mqjz.util.Tips

/**
 * 账单列表多选报销组件
 *
 */
class MultiReimburseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ViewMultiReimburseBinding
    /**
     * Select-all toggle. The check-all row, cancel and hide set it; single-row taps do not.
     */
    private var mIsCheckAll: Boolean = false
    private var mListener: Listener? = null
    /**
     * Checked-row count that gates reimbursing, kept current by the observer and setSelectedCount.
     */
    private var mCheckedCount = 0
    private var tips = "没有选择账单哦"
    private var mAdapter: BillItemAdapter? = null

    init {
        this.binding = ViewMultiReimburseBinding.inflate(LayoutInflater.from(context), this, true)

        binding.btCancel.setOnThrottleClickListener {
            mListener?.onCancel()
            // Only the flag and icon are reset; the rows' checked flags stay as they are.
            setCheckAll(false)
        }
        binding.btReimburse.setOnThrottleClickListener {
            if (mCheckedCount == 0) {
                Tips.show(tips)
                return@setOnThrottleClickListener
            }
            mListener?.onReimburseAll()
        }
        binding.llCheckAll.setOnThrottleClickListener {
            // Flips the toggle and applies it to every row, e.g. off → checkAll(true) with the
            // checked icon.
            val checkAll = !mIsCheckAll
            mAdapter?.checkAll(checkAll)
            setCheckAll(checkAll)
        }
    }

    private fun setCheckAll(value: Boolean) {
        mIsCheckAll = value
        if (mIsCheckAll) {
            binding.ivCheckAll.setImageResource(R.mipmap.iv_check)
        } else {
            binding.ivCheckAll.setImageResource(R.mipmap.iv_uncheck_2)
        }
    }

    fun hide() {
        setCheckAll(false)
        hideView()
    }

    fun setAllCount(count: Int) {
        // Paired with tvCheckCount to read "（已选择 2 笔，共 8 笔）".
        binding.tvAllCount.text = "，共 $count 笔）"
    }

    fun setListener(listener: Listener) {
        this.mListener = listener
    }

    /**
     * 显示选择数量
     *
     * @param checkedCount 选择数量
     */
    fun setSelectedCount(checkedCount: Int) {
        mCheckedCount = checkedCount
        binding.tvCheckCount.text = "（已选择 $checkedCount 笔"
    }

    fun show() {
        AnimationUtil.startAnimation(context, this, AnimationUtil.AnimationType.SLIDE_BOTTOM_IN)
    }

    /**
     * Every call registers one more observer and click listener on the adapter it is given;
     * passing null only clears mAdapter.
     */
    fun touchAdapter(billAdapter: BillItemAdapter?) {
        this.mAdapter = billAdapter
        billAdapter?.apply {
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    // Counting the checked items directly keeps the count right whether one row or
                    // many changed.
                    this@MultiReimburseView.mCheckedCount = items.count { it.checked }
                    setSelectedCount(this@MultiReimburseView.mCheckedCount)
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    this@MultiReimburseView.mCheckedCount = items.count { it.checked }
                    setSelectedCount(this@MultiReimburseView.mCheckedCount)
                }
            })
            addOnItemChildClickListener(R.id.bt_check) { _, _, position ->
                mAdapter?.check(position)
            }
        }
    }

    interface Listener {
        fun onCancel()
        fun onReimburseAll()
    }
}
